/*
 * Holds a status, a message and a list of circulars. Each Circular carries date, description,
 * file, id, cir_memno, title, member name and photo, port_name and con_mainlevel. It mirrors
 * CircularDetailModel.Circular and adds cir_memno. As there, the member name goes through
 * Helper.memberName rather than being returned raw. The data list is null until assigned, so
 * callers must check it before iterating.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.util.ArrayList;

public class CircularListModel {

    public String message;

    public String status;

    public ArrayList<Circular> data;

    public ArrayList<Circular> getData() {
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

        public String cir_memno;

        public String cir_title;

        public String mem_name;

        public String port_name;

        public String con_mainlevel;

        /**
         * Swaps a null level for "" and writes that back to the field, so later reads and
         * getMem_name never see null here.
         */
        public String getCon_mainlevel() {
            if(con_mainlevel == null)
                con_mainlevel = "";
            return con_mainlevel;
        }

        public String mem_photo;

        /**
         * A per-row flag that starts false. Each list element has its own copy, so toggling one
         * circular's flag leaves the others unchanged.
         */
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

        public String getCir_memno() {
            return cir_memno;
        }

        public String getCir_title() {
            return cir_title;
        }

        public String getMem_name() {
            // Builds the shown name from mem_name, the null-safe level and two empty strings via
            // Helper.memberName.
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
