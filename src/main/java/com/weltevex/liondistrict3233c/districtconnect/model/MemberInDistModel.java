/*
 * Holds a response with a message, a status and a data object carrying three lists, dc, rc and zc,
 * all of the same entry type RcZcDc. Both nested types are non-static inner classes, so every
 * MemIndist needs an enclosing MemberInDistModel and every RcZcDc an enclosing MemIndist. There is
 * no getter for data or for the lists; they are read through public fields and are null until
 * assigned.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.util.ArrayList;

public class MemberInDistModel {
    public MemIndist data;
    public String message;
    public String status;

    public MemberInDistModel() {
    }


    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }


    public class MemIndist {
        public ArrayList<RcZcDc> dc;
        public ArrayList<RcZcDc> rc;
        public ArrayList<RcZcDc> zc;

        public MemIndist() {
        }


        public  class RcZcDc{
            public String con_mainlevel;
            public String mem_ismjf;
            public String mem_name;
            public String mem_photo;
            public String port_name;
            public String region_name;
            public String zone_name;

            public RcZcDc() {
            }

            public String getCon_mainlevel() {
                // Stores "" in place of null so that getMem_name hands Helper.memberName a
                // non-null level.
                if (this.con_mainlevel == null) {
                    this.con_mainlevel = "";
                }
                return this.con_mainlevel;
            }

            public String getMem_ismjf() {
                return this.mem_ismjf;
            }

            public String getMem_name() {
                return Helper.memberName(this.mem_name, getCon_mainlevel(), "", "");
            }

            public String getMem_photo() {
                return this.mem_photo;
            }

            public String getPort_name() {
                return this.port_name;
            }

            public String getRegion_name() {
                return this.region_name;
            }

            public String getZone_name() {
                return this.zone_name;
            }

        }

    }

}
