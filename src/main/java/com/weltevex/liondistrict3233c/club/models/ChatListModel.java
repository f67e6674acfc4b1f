/*
 * Pairs a message and a status with a list of ChatModel entries; nothing has a default, so absent
 * values read as null.
 */
package com.weltevex.liondistrict3233c.club.models;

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
