package com.weltevex.liondistrict3233c.districtconnect.model;

/**
 * Plain reply of the write and account calls. status is text, so callers compare it with "true".
 * Some calls (assign team) send their success text in data instead of message.
 */
public class ResponseModel {

    public String message;

    public String status;

    public String data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
