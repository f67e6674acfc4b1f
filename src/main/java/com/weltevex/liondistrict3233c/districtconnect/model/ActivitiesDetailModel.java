package com.weltevex.liondistrict3233c.districtconnect.model;

/**
 * Response wrapper for one activity. data is null when the server sends none.
 */
public class ActivitiesDetailModel {

    public ActivityDetail data;

    public String status;

    public String getStatus() { return status; }

}
