package com.weltevex.liondistrict3233c.districtconnect.model;

/**
 * Reply to an activity insert or update. status is text and equals "true" on success; message
 * carries the server's reason otherwise.
 */
public class ActivityInsertSuccessModel {

    public String message;

    public String status;

    public String getMessage() { return message; }

    public String getStatus() { return status; }

}
