/*
 * Wraps the JSON reply that lists help entries: a status flag plus the "data" array, whose
 * elements Gson decodes into HelpItem objects.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.helpResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HelpResponse {

    /**
     * Stays null when the reply has no "data" key; an empty JSON array gives an empty list
     * instead, so callers must tell the two apart.
     */
    @SerializedName("data")
    public ArrayList<HelpItem> data;

    /**
     * False both when the reply says false and when the key is missing.
     */
    @SerializedName("status")
    public boolean status;

    public ArrayList<HelpItem> getData(){
        return data;
    }

    public boolean isStatus(){
        return status;
    }

    public void setData(ArrayList<HelpItem> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The list is printed through its own toString, which in turn calls HelpItem.toString for each
     * element.
     */
    @Override
    public String toString(){
        return
                "HelpResponse{" +
                        "data = '" + data + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
