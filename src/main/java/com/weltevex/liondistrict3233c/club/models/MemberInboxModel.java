/*
 * Wraps a message, a status and a list of Members; each Members entry builds its display name
 * through Helper.memberName, first turning a null level into an empty string.
 */
package com.weltevex.liondistrict3233c.club.models;

import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.util.ArrayList;

public class MemberInboxModel {
    public String message;
    public String status;
    public ArrayList<Members> data;

    public ArrayList<Members> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Members is an inner, non-static class, so each instance is tied to an enclosing
     * MemberInboxModel instance.
     */
    public class Members {
        public String mem_name;
        public String mem_no;
        public String con_mainlevel;

        public String getCon_mainlevel() {
            if(con_mainlevel == null){
                con_mainlevel = "";
            }
            return con_mainlevel;
        }

        public String getMem_name() {
            return Helper.memberName(mem_name,getCon_mainlevel(),"","");
        }

        public String getMem_no() {
            return mem_no;
        }
    }
}
