/*
 * Holds a status, a message and one schedule with sch_desc, sch_from, sch_to and sch_id. All are
 * strings read through plain getters with no setters.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

public class DGSchedulesDetailModel {

    public String message;

    public String status;

    public DgSchedules data;

    public DgSchedules getData() {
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

        /**
         * sch_from and sch_to are stored as raw text. Nothing here parses them or checks their
         * order.
         */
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
