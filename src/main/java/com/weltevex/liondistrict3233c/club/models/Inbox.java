/*
 * Holds one inbox entry: the chat message fields plus the other member's name, level, a flag and a
 * photo. It is Serializable and every field is a String, so an instance can be written whole with
 * Java serialization. The name getter returns the result of Helper.memberName given the stored
 * name, the level and two empty strings, rather than the stored name, and it reads the level
 * through a getter that first turns null into an empty string.
 */
package com.weltevex.liondistrict3233c.club.models;

import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.io.Serializable;

public class Inbox implements Serializable {

    public String chat_id;

    public String msg_tono;
    public String msg_id;
    public String msg_fromno;
    public String msg_chatid;
    public String chat_msg;
    /**
     * chat_file and chat_time start as empty strings; every other field starts null.
     */
    public String chat_file = "";
    public String chat_dir;
    public String chat_type;
    public String msg_read;
    public String chat_time = "";
    public String mem_name;
    /**
     * Has no setter, so only a direct field write sets it; getCon_mainlevel is the one accessor
     * here that handles null.
     */
    public String con_mainlevel;
    public String mem_ismjf;
    public String mem_photo;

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

    public String getChat_type() {
        return chat_type;
    }

    public String getCon_mainlevel() {
        // Writes the empty string back into the field, so after the first call the field itself is
        // no longer null; getMem_name relies on this to pass a non-null level.
        if(con_mainlevel == null){
            con_mainlevel = "";
        }
        return con_mainlevel;
    }

    public String getMem_ismjf() {
        return mem_ismjf;
    }

    public String getMem_name() {
        // Returns Helper.memberName's result, not mem_name itself, so setMem_name followed by
        // getMem_name does not simply hand back the stored value.
        return Helper.memberName(mem_name,getCon_mainlevel(),"","");
    }

    public String getMem_photo() {
        return mem_photo;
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
