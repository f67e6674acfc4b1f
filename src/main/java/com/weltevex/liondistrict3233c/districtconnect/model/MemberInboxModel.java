/*
 * Holds a response with a message, a status and a list of Members, each giving a member number and
 * a display name built by Helper.memberName from mem_name and the null-normalised con_mainlevel.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.util.ArrayList;

public class MemberInboxModel {

    public ArrayList<Members> data;
    public String message;
    public String status;


    public MemberInboxModel() {
    }


    public ArrayList<Members> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }


    /**
     * Non-static inner class: each instance is tied to an enclosing MemberInboxModel and cannot be
     * created without one.
     */
    public class Members {
        public String con_mainlevel;
        public String mem_name;
        public String mem_no;

        public Members() {

        }


        public String getCon_mainlevel() {
            if (this.con_mainlevel == null) {
                this.con_mainlevel = "";
            }
            return this.con_mainlevel;
        }

        public String getMem_name() {
            return Helper.memberName(this.mem_name, getCon_mainlevel(), "", "");
        }

        public String getMem_no() {
            return this.mem_no;
        }

    }
}
