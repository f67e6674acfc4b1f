/*
 * Wraps a list of NewsLetters items with message and status strings; data is null, not an empty
 * list, until assigned.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

public class NewsLettersListModel {

    public ArrayList<NewsLetters> data;
    public String message;
    public String status;

    public ArrayList<NewsLetters> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }
}
