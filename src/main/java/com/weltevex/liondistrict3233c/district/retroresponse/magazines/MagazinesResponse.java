/*
 * Wraps the JSON reply for the magazine list: a status flag, a message and the "data" array, which
 * Gson decodes into DataItem objects.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.magazines;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MagazinesResponse {

    /**
     * Declared as the List interface; Gson supplies a concrete list when decoding. The field stays
     * null if the "data" key is absent, while an empty array gives an empty list.
     */
    @SerializedName("data")
    public List<DataItem> data;

    @SerializedName("message")
    public String message;

    /**
     * A missing key and an explicit false both leave this false.
     */
    @SerializedName("status")
    public boolean status;

    public List<DataItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The list is printed through its own toString, which calls DataItem.toString for each entry.
     */
    @Override
    public String toString() {
        return "MagazinesResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
