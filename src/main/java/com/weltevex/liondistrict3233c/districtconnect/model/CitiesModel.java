package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

/**
 * Response wrapper for the city list. data is null until assigned.
 */
public class CitiesModel {

    public ArrayList<Cities> data;

    public String status;

    public String getStatus() { return status; }

    public class Cities {

        public String city_id;

        public String city_name;

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }
    }

}
