/*
 * Holds one club's profile under data, with a status and a message. ClubInfo stores club_id,
 * club_no, club_name, club_type, club_email, club_website, club_cityid, club_est_date, two
 * sponsors, club_slogan, club_logo, several social-link fields and club_status, all as strings.
 * Every field has only a getter, so the accessors give read-only access. The public fields can
 * still be assigned directly.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

public class ClubsInfoModel {

    public String message;

    public String status;

    /**
     * The outer model has no getter for data. Callers read it through the public field, and it is
     * null until assigned.
     */
    public ClubInfo data;

    public String getMessage() { return message; }

    public String getStatus() { return status; }

    /**
     * Declared static, unlike the row classes in the other models, so it can be created without an
     * enclosing ClubsInfoModel instance.
     */
    public static class ClubInfo {
        /**
         * Each default is "", so a value that was never filled comes back from its getter as an
         * empty string rather than null, unless null is stored explicitly.
         */
        public String club_id = "";
        public String club_no = "";
        public String club_name = "";
        public String club_type = "";
        public String club_email = "";
        public String club_website = "";
        public String club_cityid = "";
        public String club_est_date = "";
        public String club_sponsor1 = "";
        public String club_sponsor2 = "";
        public String club_slogan = "";
        public String club_logo = "";
        public String club_facebook = "";
        public String club_twitter = "";
        public String club_linkedin = "";
        public String club_flickr = "";
        public String club_instagram = "";
        public String club_whatsapp = "";
        public String club_status = "";

        public String getClub_cityid() {
            return club_cityid;
        }

        public String getClub_email() {
            return club_email;
        }

        public String getClub_est_date() { return  club_est_date; }

        public String getClub_facebook() {
            return club_facebook;
        }

        public String getClub_flickr() {
            return club_flickr;
        }

        public String getClub_id() {
            return club_id;
        }

        public String getClub_instagram() {
            return club_instagram;
        }

        public String getClub_linkedin() {
            return club_linkedin;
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

        public String getClub_slogan() {
            return club_slogan;
        }

        public String getClub_sponsor1() {
            return club_sponsor1;
        }

        public String getClub_sponsor2() {
            return club_sponsor2;
        }

        public String getClub_status() {
            return club_status;
        }

        public String getClub_twitter() {
            return club_twitter;
        }

        public String getClub_type() {
            return club_type;
        }

        public String getClub_website() {
            return club_website;
        }

        public String getClub_whatsapp() {
            return club_whatsapp;
        }


    }
}
