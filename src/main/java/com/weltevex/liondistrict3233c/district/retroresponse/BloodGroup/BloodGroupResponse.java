/*
 * Gson fills this envelope from a blood-group reply. The "data" array becomes member DataItem
 * objects, next to the "message" text and the "status" flag. This class carries no Room
 * annotations.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.BloodGroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BloodGroupResponse {

    /**
     * This is null when the reply lacks "data". An empty JSON array gives an empty list.
     */
    @SerializedName("data")
    public List<DataItem> data;

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public boolean status;

    public List<DataItem> getData(){
        return data;
    }

    public String getMessage(){
        return message;
    }

    public boolean isStatus(){
        return status;
    }

    public void setData(List<DataItem> data){
        this.data = data;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setStatus(boolean status){
        this.status = status;
    }

    @Override
    public String toString() {
        return "BloodGroupResponse{" +
                "data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }
}
