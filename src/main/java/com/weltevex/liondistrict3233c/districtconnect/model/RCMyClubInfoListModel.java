/*
 * Holds a response with a message, a status and a list of MyClubInfo entries, each describing one
 * member. The list has no getter and is read through the public field. MyClubInfo is a non-static
 * inner class, so each instance needs an enclosing RCMyClubInfoListModel.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.util.ArrayList;

public class RCMyClubInfoListModel {

    public ArrayList<MyClubInfo> data;
    public String message;
    public String status;


    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }

    public class MyClubInfo {
        /**
         * The one field without an initial ""; getCon_mainlevel turns a null into "" and stores it
         * before getMem_name hands it to Helper.memberName.
         */
        public String con_mainlevel;
        public String mem_name = "";
        public String mem_ismjf = "";
        public String mem_photo = "";
        public String mem_address = "";
        public String mem_email = "";
        public String mem_joindate = "";
        public String mem_mobile = "";
        public String port_name = "";

        public String getCon_mainlevel() {
            if (this.con_mainlevel == null) {
                this.con_mainlevel = "";
            }
            return this.con_mainlevel;
        }

        /**
         * Returns the field as is. The "" default covers only fields never assigned, so an
         * explicit null comes back as null.
         */
        public String getMem_address() {
            return this.mem_address;
        }

        public String getMem_email() {
            return this.mem_email;
        }

        public String getMem_ismjf() {
            return this.mem_ismjf;
        }

        public String getMem_joindate() {
            return this.mem_joindate;
        }

        public String getMem_mobile() {
            return this.mem_mobile;
        }

        public String getMem_name() {
            return Helper.memberName(this.mem_name, getCon_mainlevel(), "", "");
        }

        public String getMem_photo() {
            return this.mem_photo;
        }

        public String getPort_name() {
            return this.port_name;
        }

    }
}
