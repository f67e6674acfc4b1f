/*
 * Wraps the JSON reply for one member profile: a status flag, a message and a single "data" object
 * that Gson decodes into ProfileData.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.profileResponse;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    /**
     * Holds one object, not a list as in the help and magazine replies; it stays null when the
     * reply has no "data" key.
     */
    @SerializedName("data")
    public ProfileData data;

    @SerializedName("message")
    public String message;

    /**
     * Left false both when the key is missing and when the reply sends false.
     */
    @SerializedName("status")
    public boolean status;

    public ProfileData getData(){
        return data;
    }

    public String getMessage(){
        return message;
    }

    public boolean isStatus(){
        return status;
    }

    public void setData(ProfileData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The profile is appended through ProfileData.toString, so all of its fields appear in the
     * result.
     */
    @Override
    public String toString(){
        return
                "ProfileResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
