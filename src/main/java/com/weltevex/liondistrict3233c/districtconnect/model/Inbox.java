/*
 * Holds one inbox entry as plain string fields: chat details, the member's details and message
 * details. Each field can be read directly or through a getter, and each can be set through a
 * setter except chat_time and con_mainlevel. getMem_name does not return the stored name; it
 * passes mem_name with the null-normalised level from getCon_mainlevel to Helper.memberName.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the UID from the
 * class shape. Adding, removing or retyping a field changes it and stops instances written before
 * the change from being read back.
 */
public class Inbox implements Serializable {
    public String chat_dir;
    /**
     * Only chat_file and chat_time start as an empty string; every other String field is null
     * until assigned.
     */
    public String chat_file = "";
    public String chat_id;
    public String chat_msg;
    /**
     * Has neither getter nor setter, so it is read and written only through the public field.
     */
    public String chat_time = "";
    public String chat_type;
    public String con_mainlevel;
    public String mem_ismjf;
    public String mem_name;
    public String mem_photo;
    public String msg_chatid;
    public String msg_fromno;
    public String msg_id;
    public String msg_read;
    public String msg_tono;

    public Inbox() {
    }

    public String getChat_dir() {
        return this.chat_dir;
    }

    public String getChat_file() {
        return this.chat_file;
    }

    public String getChat_id() {
        return this.chat_id;
    }

    public String getChat_msg() {
        return this.chat_msg;
    }

    public String getChat_type() {
        return this.chat_type;
    }

    /**
     * Replaces a null level with "" and stores it, so the fallback sticks. For example, with
     * con_mainlevel null and mem_name "A", getMem_name passes ("A", "", "", "") to
     * Helper.memberName.
     */
    public String getCon_mainlevel() {
        if (this.con_mainlevel == null) {
            this.con_mainlevel = "";
        }
        return this.con_mainlevel;
    }

    public String getMem_ismjf() {
        return this.mem_ismjf;
    }

    public String getMem_name() {
        return Helper.memberName(this.mem_name, getCon_mainlevel(), "", "");
    }

    public String getMem_photo() {
        return this.mem_photo;
    }

    public String getMsg_chatid() {
        return this.msg_chatid;
    }

    public String getMsg_fromno() {
        return this.msg_fromno;
    }

    public String getMsg_id() {
        return this.msg_id;
    }

    public String getMsg_read() {
        return this.msg_read;
    }

    public String getMsg_tono() {
        return this.msg_tono;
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

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    public void setMem_ismjf(String mem_ismjf) {
        this.mem_ismjf = mem_ismjf;
    }

    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public void setMem_photo(String mem_photo) {
        this.mem_photo = mem_photo;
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
}
