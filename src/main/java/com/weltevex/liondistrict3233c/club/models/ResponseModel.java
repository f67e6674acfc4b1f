/*
 * Carries only a message and a status, both null until set, read through plain getters.
 */
package com.weltevex.liondistrict3233c.club.models;

public class ResponseModel {
    public String message;
    public String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
