/*
 * Wraps a status, a message and a list of ChatModel entries, each exposed through a read-only
 * getter. The data field stays null until assigned.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

public class ChatListModel {

    public String message;

    public String status;

    public ArrayList<ChatModel> data;

    public ArrayList<ChatModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
