/*
 * Models a zone-list response: status and message strings plus a list of MyZone rows, each holding
 * one member's zone, club and contact fields. The name getter passes the row's con_mainlevel to
 * Helper.memberName, so callers see that helper's result rather than the raw mem_name.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.util.ArrayList;

public class RCMyZoneListModel {

    public String status;

    public String message;

    /**
     * Has no getter, so callers read this public list directly; it may be null if the response
     * carried no data.
     */
    public ArrayList<MyZone> data;

    /**
     * Being a non-static inner class, direct construction needs an enclosing instance, as in
     * outer.new MyZone().
     */
    public class MyZone {

        public String zone_id;
        public String zone_name;
        public String mem_name;
        public String club_name;
        public String mem_mobile;
        public String mem_email;
        public String con_mainlevel;
        public String mem_photo;

        /**
         * Sets seven strings to "" but leaves con_mainlevel null; getCon_mainlevel covers that
         * case.
         */
        public MyZone()
        {
            zone_id = "";
            zone_name = "";
            mem_name = "";
            club_name = "";
            mem_mobile = "";
            mem_email = "";
            mem_photo = "";
        }

        public String getZone_id() {
            return zone_id;
        }

        public String getZone_name() {
            return zone_name;
        }

        /**
         * Hands Helper.memberName the stored name, the null-safe con_mainlevel and two empty
         * strings; the raw name is still reachable through the public field.
         */
        public String getMem_name() {
            return Helper.memberName(mem_name,getCon_mainlevel(),"","");
        }

        public String getClub_name() {
            return club_name;
        }

        public String getMem_mobile() {
            return mem_mobile;
        }

        public String getMem_email() {
            return mem_email;
        }

        /**
         * Swaps null for "" and stores it, so this getter never returns null.
         */
        public String getCon_mainlevel() {
            if(con_mainlevel == null) {
                con_mainlevel = "";
            }

            return con_mainlevel;
        }

        public String getMem_photo() {
            return mem_photo;
        }

    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

}
