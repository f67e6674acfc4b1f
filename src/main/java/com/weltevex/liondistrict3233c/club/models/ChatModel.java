/*
 * Holds one chat message as public String fields with plain getters and setters, plus four fields
 * for sending state on the device: a file path, a result file path, an upload-in-progress flag and
 * the sending user's id. The message fields start null, while filePath and resFilePath start as
 * empty strings and isUploading as false. No accessor converts, checks or validates a value, so
 * getters return exactly what was last stored, null included.
 */
package com.weltevex.liondistrict3233c.club.models;

public class ChatModel {
    public String chat_id;

    public String msg_tono;
    public String msg_id;
    public String msg_fromno;
    public String msg_chatid;
    public String chat_msg;
    public String chat_file;
    public String chat_dir;
    public String chat_type;
    public String msg_read;
    public String chat_time;

    /**
     * Defaults to empty rather than null, so on a new instance a caller can test length or
     * equality without a null check; resFilePath below follows the same rule.
     */
    public String filePath = "";
    public String resFilePath = "";
    /**
     * Starts false. isUploading() reads it and setUploading writes it; the method may share the
     * field's name because Java keeps methods and fields in separate namespaces.
     */
    public boolean isUploading = false;
    public String sendUserId;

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

    public String getFilePath() {
        return filePath;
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

    public String getResFilePath() {
        return resFilePath;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public boolean isUploading() {
        return isUploading;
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

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public void setResFilePath(String resFilePath) {
        this.resFilePath = resFilePath;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    /**
     * The parameter is named uploading, so the bare field name isUploading refers to the field
     * here without needing this.
     */
    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }
}
