/*
 * Holds one chat entry as string fields (chat_id, msg_chatid, msg_fromno, msg_tono, chat_msg,
 * chat_dir, chat_file, chat_type, chat_time, msg_id, msg_read), plus sendUserId, two file paths
 * and an uploading flag. Each field has a plain getter and setter with no validation or
 * conversion, so values are stored exactly as given. All fields are public, so they can also be
 * changed without the setters.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

public class ChatModel {
    public String chat_id;

    public String msg_chatid;

    public String msg_fromno;

    public String msg_tono;

    public String chat_msg;

    public String chat_dir;

    public String chat_file;

    public String chat_type;

    public String chat_time;

    public String msg_id;

    public String msg_read;

    /**
     * sendUserId has no default, so it is null until setSendUserId or a direct assignment stores a
     * value.
     */
    public String sendUserId;
    /**
     * filePath and resFilePath start as "" rather than null, unlike the fields above. A new entry
     * therefore reports empty paths until one is set.
     */
    public String filePath = "";
    public String resFilePath = "";
    /**
     * Starts false. isUploading() and setUploading read and write this flag.
     */
    public boolean isUploading = false;

    public String getChat_dir() {
        return chat_dir;
    }

    public String getChat_file() {
        return chat_file;
    }

    public String getChat_id() {
        return chat_id;
    }

    public String getChat_msg() {
        return chat_msg;
    }

    public String getChat_time() {
        return chat_time;
    }

    public String getChat_type() {
        return chat_type;
    }

    public String getMsg_chatid() {
        return msg_chatid;
    }

    public String getMsg_fromno() {
        return msg_fromno;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_read() {
        return msg_read;
    }

    public String getMsg_tono() {
        return msg_tono;
    }

    public void setChat_dir(String chat_dir) {
        this.chat_dir = chat_dir;
    }

    public void setChat_file(String chat_file) {
        this.chat_file = chat_file;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public void setChat_msg(String chat_msg) {
        this.chat_msg = chat_msg;
    }

    public void setChat_time(String chat_time) {
        this.chat_time = chat_time;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    public void setMsg_chatid(String msg_chatid) {
        this.msg_chatid = msg_chatid;
    }

    public void setMsg_fromno(String msg_fromno) {
        this.msg_fromno = msg_fromno;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_read(String msg_read) {
        this.msg_read = msg_read;
    }

    public void setMsg_tono(String msg_tono) {
        this.msg_tono = msg_tono;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getResFilePath() {
        return resFilePath;
    }

    public void setResFilePath(String resFilePath) {
        this.resFilePath = resFilePath;
    }

    /**
     * Shares its name with the field. Java keeps methods and fields in separate namespaces, so
     * this returns the flag without conflict.
     */
    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }
}
