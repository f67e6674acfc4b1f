/*
 * Holds a response with a status, a message and a list of per-club totals. The list has no getter
 * and is read through the public field.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

public class RCClubConDateModel{
	public ArrayList<ClubConsoliDate> data;
	public String status;
	public String message;

	public String getMessage(){
		return message;
	}
	public String getStatus(){
		return status;
	}

    public class ClubConsoliDate {

        public String club_name = "";
        /**
         * Totals are text, not numbers, so any sum or comparison needs parsing by the caller.
         */
        public String total_acts = "";
        public String total_benf = "";

        public String getClub_name() {
            return this.club_name;
        }

        public String getTotal_acts() {
            return this.total_acts;
        }

        public String getTotal_benf() {
            return this.total_benf;
        }

    }


}
