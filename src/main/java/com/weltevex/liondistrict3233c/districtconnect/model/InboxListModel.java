package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

/**
 * Response wrapper for the chat threads, one Inbox entry per thread.
 */
public class InboxListModel {

    public ArrayList<Inbox> data;

    public String status;

    public String getStatus() {
        return status;
    }
}
