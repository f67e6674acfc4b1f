/*
 * Holds a response with a message, a status and a list of MyClub entries, each holding club
 * details and due-payment details as strings. MyClub is a non-static inner class, so every
 * instance belongs to an enclosing RCMyClubListModel, and the list has no getter. Inside MyClub
 * the club fields have getters only, while every due field also has a setter. Apart from direct
 * field access, only the due values can change after an entry is built.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

public class RCMyClubListModel {

    public ArrayList<MyClub> data;
    public String message;
    public String status;

    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }


    public class MyClub {

        /**
         * One declaration initialises all fourteen fields to "", so an entry with nothing assigned
         * returns "" from each getter, never null.
         */
        public String club_id = "", club_name = "", club_no = "", total_member = "", club_logo = "", club_est_date = "",
                dueid = "", due_amount_int = "", due_amount_dist = "", due_dist_status = "", due_int_status = "",
                due_intamount_type = "", due_distamount_type = "", due_lastupdate = "";


        public String getClub_est_date() {
            return this.club_est_date;
        }


        public String getClub_id() {
            return club_id;
        }


        public String getClub_logo() {
            return club_logo;
        }


        public String getClub_name() {
            return club_name;
        }

        public String getClub_no() {
            return club_no;
        }

        /**
         * Amounts are kept as text; no numeric parsing or validation happens here.
         */
        public String getDue_amount_dist() {
            return due_amount_dist;
        }

        public String getDue_amount_int() {
            return due_amount_int;
        }

        public String getDue_dist_status() {
            return due_dist_status;
        }

        public String getDue_distamount_type() {
            return due_distamount_type;
        }

        public String getDue_int_status() {
            return due_int_status;
        }

        public String getDue_intamount_type() {
            return due_intamount_type;
        }

        public String getDue_lastupdate() {
            return due_lastupdate;
        }

        public String getDueid() {
            return dueid;
        }

        public String getTotal_member() {
            return total_member;
        }


        /**
         * Stores the value unchanged, including null, which then replaces the "" default and is
         * what getDue_amount_dist returns.
         */
        public void setDue_amount_dist(String due_amount_dist) {
            this.due_amount_dist = due_amount_dist;
        }

        public void setDue_amount_int(String due_amount_int) {
            this.due_amount_int = due_amount_int;
        }

        public void setDue_dist_status(String due_dist_status) {
            this.due_dist_status = due_dist_status;
        }

        public void setDue_distamount_type(String due_distamount_type) {
            this.due_distamount_type = due_distamount_type;
        }

        public void setDue_int_status(String due_int_status) {
            this.due_int_status = due_int_status;
        }

        public void setDue_intamount_type(String due_intamount_type) {
            this.due_intamount_type = due_intamount_type;
        }

        public void setDue_lastupdate(String due_lastupdate) {
            this.due_lastupdate = due_lastupdate;
        }

        public void setDueid(String dueid) {
            this.dueid = dueid;
        }
    }
}
