package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

/**
 * Response wrapper for the club posts still waiting for a member.
 */
public class PortModel {

    public ArrayList<Port> data;

    public String status;

    public String getStatus() { return status; }

    public class Port {

        public String port_id;

        public String port_name;

        public String getPort_id() {
            return port_id;
        }

        public String getPort_name() {
            return port_name;
        }
    }

}
