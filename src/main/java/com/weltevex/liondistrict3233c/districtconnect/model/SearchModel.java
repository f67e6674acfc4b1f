package com.weltevex.liondistrict3233c.districtconnect.model;

/**
 * One row of the searchable pick list: key is the id sent to the server, value the text shown and
 * filtered on.
 */
public class SearchModel {

    public String key;

    public String value;

    public SearchModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
