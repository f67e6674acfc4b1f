package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

/**
 * Response wrapper for the district's clubs, one ClubsList entry per club.
 */
public class ClubsModel {

    public ArrayList<ClubsList> data;

    public String status;

    public String getStatus() { return status; }

    public class ClubsList {

        public String club_no;

        public String club_name;

        public String getClub_no() {
            return club_no;
        }

        public String getClub_name() {
            return club_name;
        }
    }

}
