/*
 * Holds a status, a message and a list of programs. Each entry repeats the single-program fields
 * and adds year_id, year_name, year_iscurrent and year_updateat, so one row carries both its own
 * prog_yearid and the year fields. All values are strings with plain getters and no setters.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

public class DGProgramModel {

    public String message;

    public String status;

    /**
     * Null until assigned. getData returns this same list object, so changes made through it
     * affect the model.
     */
    public ArrayList<DGProgram> data;

    public ArrayList<DGProgram> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public class DGProgram {
        public String prog_date;

        public String prog_desc;

        public String prog_id;

        public String prog_name;

        public String prog_photo;

        public String prog_type;

        public String prog_yearid;

        /**
         * Kept as a string, so any check on it must compare text rather than a boolean.
         */
        public String year_iscurrent;

        public String year_id;

        public String year_name;

        public String year_updateat;

        public String getProg_date() {
            return prog_date;
        }

        public String getProg_desc() {
            return prog_desc;
        }

        public String getProg_id() {
            return prog_id;
        }

        public String getProg_name() {
            return prog_name;
        }

        public String getProg_photo() {
            return prog_photo;
        }

        public String getProg_type() {
            return prog_type;
        }

        public String getProg_yearid() {
            return prog_yearid;
        }

        public String getYear_id() {
            return year_id;
        }

        public String getYear_iscurrent() {
            return year_iscurrent;
        }

        public String getYear_name() {
            return year_name;
        }

        public String getYear_updateat() {
            return year_updateat;
        }
    }
}
