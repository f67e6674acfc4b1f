/*
 * Holds a status, a message and a DGDistInfo summary. The summary has members, dropped_members and
 * new_members counts; zone, region and cabinate values; a list of Clubs totals per club_type; and
 * a Services block with total_acts and total_benf. Counts are strings defaulting to "0", so an
 * unfilled summary reads as zero rather than null. Services and Clubs are non-static inner classes
 * nested inside DGDistInfo.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GovernorTotalModel {

    public String getMessage() { return message; }

    public String getStatus() { return  status; }

    public DGDistInfo getData() {
        return data;
    }

    public String message;

    public String status;

    public DGDistInfo data;

    public class DGDistInfo {
        public String members = "0";

        public String getDropped_members() {
            return dropped_members;
        }

        public String dropped_members = "0";

        /**
         * Gson's SerializedName binds the keys zone, region and cabinate, which match the field
         * names. These three fields have no default and are the only ones with setters.
         */
        @SerializedName("zone")
        public String zone;

        @SerializedName("region")
        public String region;

        @SerializedName("cabinate")
        public String cabinate;

        /**
         * clubs and service have no default, so they are null when no value was stored.
         */
        public ArrayList<Clubs> clubs;

        public Services service;

        public String getCabinate() {
            return cabinate;
        }

        public ArrayList<Clubs> getClubs() { return clubs; }

        public String getMembers() { return members; }

        public String getNew_members() {
            return new_members;
        }

        public String getRegion() { return region; }

        public Services getService() { return service; }

        public String getZone() { return zone; }

        public String new_members = "0";

        public void setCabinate(String cabinate) {
            this.cabinate = cabinate;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public class Services {
            public String total_acts = "0";

            public String total_benf = "0";

            public String getTotal_acts() { return total_acts; }

            public String getTotal_benf() {
                return total_benf;
            }
        }

        public class Clubs {
            public String club_type;

            public String total = "0";

            public String getClub_type() {
                return club_type;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
