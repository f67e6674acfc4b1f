/*
 * Holds a status, a message and a list of activity types, each with an id, a name and an active
 * flag, all strings.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

public class ActivityTypeModel {

    public ArrayList<ActivityType> data;

    public String message;

    public String status;

    public String getMessage() { return message; }

    public String getStatus() { return status; }

    public class ActivityType {
        public String  atype_id;

        public String  atype_name;

        public String atype_isactive;

        /**
         * This is the only constructor and it takes all three values, so ActivityType has no
         * no-argument constructor. As a non-static inner class, it also needs an enclosing
         * ActivityTypeModel to be created.
         */
        public ActivityType(String atype_id, String atype_name, String atype_isactive) {
            this.atype_id = atype_id;
            this.atype_name = atype_name;
            this.atype_isactive = atype_isactive;
        }

        public String getAtype_id() {
            return atype_id;
        }

        public String getAtype_isactive() { return atype_isactive; }

        public String getAtype_name() {
            return atype_name;
        }
    }

}
