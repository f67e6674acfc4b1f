/*
 * Holds a list response with status, message and total strings plus a list of activity rows. Each
 * row carries an id, title, date, club name, image path and an isApproved flag. The approval flag
 * is the only value with a setter, so it is the one value changed after loading through an
 * accessor.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

public class ActivitiesListModel {

    public ArrayList<ActivityList> data;

    public String message;

    public String status;

    public String total;

    public String getMessage() { return message; }

    public String getStatus() { return status; }

    public String getTotal() {return total;}

    /**
     * This is a non-static inner class, so creating a row directly needs an enclosing
     * ActivitiesListModel instance.
     */
    public class ActivityList {

        public String activity_date;

        public String activity_id;

        public String activity_title;

        public String club_name;

        public String image_path;

        public String isApproved;

        public String getActivity_date() { return  activity_date; }

        public String getActivity_id() { return activity_id; }

        public String getActivity_title() { return activity_title; }

        public String getClub_name() { return  club_name; }

        public String getImage_path() { return image_path; }

        public String getIsApproved() { return isApproved; }

        public void setIsApproved(String isApproved){this.isApproved = isApproved; }
    }

}
