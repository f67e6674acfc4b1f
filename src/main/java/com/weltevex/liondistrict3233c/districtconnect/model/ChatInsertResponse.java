package com.weltevex.liondistrict3233c.districtconnect.model;

/**
 * Reply to a chat insert. data is the stored message, whose chat_id and chat_file (for media) the
 * screen takes over.
 */
public class ChatInsertResponse {

    public String message;

    public String status;

    public ChatModel data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
