/*
 * Models a consolidated project response: status and message strings plus a list of
 * ProjConsoliDate rows, each with an atype id and name and the clubs, total_acts and total_benf
 * values.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

public class RCProjCondateModel {
    public String status;

    public String message;

    /**
     * Has no getter; callers read this public list directly, and it may be null.
     */
    public ArrayList<ProjConsoliDate> data;

    public class ProjConsoliDate {

        public String atype_id;
        public String atype_name;
        public String clubs;
        /**
         * Totals are Strings, so callers doing arithmetic must parse them; the "" set by the
         * constructor makes Integer.parseInt throw NumberFormatException.
         */
        public String total_acts;
        public String total_benf;

        /**
         * Starts all five fields at "" so the getters never return null for a directly built row.
         */
        public ProjConsoliDate()
        {
            atype_id = "";
            atype_name = "";
            clubs = "";
            total_acts = "";
            total_benf = "";
        }

        public String getAtype_id() {
            return atype_id;
        }

        public String getAtype_name() {
            return atype_name;
        }

        public String getClubs() {
            return clubs;
        }

        public String getTotal_acts() {
            return total_acts;
        }

        public String getTotal_benf() {
            return total_benf;
        }
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
