/*
 * Holds one circular under data, with a status and a message. The Circular record has date,
 * description, file, id, title, member name and photo, port_name and con_mainlevel. getMem_name
 * does not return the raw member name; it passes the name with the level through
 * Helper.memberName. isReadMore starts false and changes only through setReadMore or direct
 * assignment.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.district.utills.Helper;

public class CircularDetailModel {

    public String message;

    public String status;

    public Circular data;

    public Circular getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() { return status; }

    public class Circular {
        public String cir_date;

        public String cir_desc;

        public String cir_file;

        public String cir_id;

        public String cir_title;

        public String mem_name;

        public String port_name;

        public String con_mainlevel;

        /**
         * Replaces a null level with "" and stores it back. The first call therefore mutates the
         * object, and every later read sees "" instead of null.
         */
        public String getCon_mainlevel() {
            if(con_mainlevel == null)
                con_mainlevel = "";
            return con_mainlevel;
        }

        public String mem_photo;

        public boolean isReadMore = false;

        public String getCir_date() {
            return cir_date;
        }

        public String getCir_desc() {
            return cir_desc;
        }

        public String getCir_file() {
            return cir_file;
        }

        public String getCir_id() {
            return cir_id;
        }

        public String getCir_title() {
            return cir_title;
        }

        public String getMem_name() {
            // Passes the raw name, the level (already cleared of null by getCon_mainlevel) and two
            // empty strings to Helper.memberName. The returned text depends on that helper.
            return Helper.memberName(mem_name, getCon_mainlevel(), "", "");
        }

        public String getMem_photo() {
            return mem_photo;
        }

        public String getPort_name() {
            return port_name;
        }

        public boolean isReadMore() {
            return isReadMore;
        }

        public void setReadMore(boolean readMore) {
            isReadMore = readMore;
        }
    }

}
