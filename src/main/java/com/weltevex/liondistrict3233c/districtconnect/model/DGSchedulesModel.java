/*
 * Holds a status, a message and a list of schedules, each with the same four string fields as
 * DGSchedulesDetailModel's record: sch_desc, sch_from, sch_id and sch_to.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

public class DGSchedulesModel {

    public String message;

    public String status;

    /**
     * Stays null until assigned. getData hands back this same list rather than a copy.
     */
    public ArrayList<DgSchedules> data;

    public ArrayList<DgSchedules> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public class DgSchedules {
        public String sch_desc;

        public String sch_from;

        public String sch_id;

        public String sch_to;

        public String getSch_desc() {
            return sch_desc;
        }

        public String getSch_from() {
            return sch_from;
        }

        public String getSch_id() {
            return sch_id;
        }

        public String getSch_to() {
            return sch_to;
        }
    }
}
