/*
 * Holds a status, a message and a list of entries. Each entry has club_name, member name and
 * photo, port_name, post_id, year_name and con_mainlevel. The member-name getter runs the raw name
 * and the null-safe level through Helper.memberName, so callers get that helper's form of the
 * name.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.util.ArrayList;

public class CurrentModel {

    public String message;

    public String status;

    /**
     * No getter exists for data. Callers read the public list, which stays null until assigned.
     */
    public ArrayList<CurrentList> data;

    public String getMessage() { return message; }

    public String getStatus() { return status; }

    public class CurrentList {
        public String club_name;

        public String con_mainlevel;

        public String mem_name;

        public String mem_photo;

        public String port_name;

        public String post_id;

        public String year_name;

        public String getClub_name() {
            return club_name;
        }

        public String getCon_mainlevel() {
            // Turns a missing level into "" and keeps it, so Helper.memberName never receives null
            // for the level.
            if(con_mainlevel == null)
                con_mainlevel = "";
            return con_mainlevel;
        }

        public String getMem_name() {
            return Helper.memberName(mem_name, getCon_mainlevel(), "", "");
        }

        public String getMem_photo() {
            return mem_photo;
        }

        public String getPort_name() {
            return port_name;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getYear_name() { return year_name;}
    }

}
