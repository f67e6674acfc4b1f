/*
 * Holds a status, a message and one program record with date, description, id, name, photo, type
 * and year id, each returned unchanged by a plain getter. It has the same program fields as
 * DGProgramModel's entries but none of their year_ fields.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

public class DGProgramDetailModel {

    public String message;

    public String status;

    public DGProgram data;

    public DGProgram getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A non-static inner class, so building one by hand needs an enclosing DGProgramDetailModel.
     */
    public class DGProgram {
        public String prog_date;

        public String prog_desc;

        public String prog_id;

        public String prog_name;

        public String prog_photo;

        public String prog_type;

        public String prog_yearid;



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

    }
}
