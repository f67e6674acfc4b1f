/*
 * Top-level result of a login call as decoded by Gson: a status flag, a message, a token string
 * under "era_tkn" and a nested UserData object, which itself holds a Port. Gson fills the public
 * fields by key, so the setters are only needed when code builds or alters a response by hand.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.loginResponse;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("user_data")
    public UserData userData;

    @SerializedName("message")
    public String message;

    /**
     * Read from the key "era_tkn"; UserData maps a differently spelled key, "era_tnk", into its
     * own field, and the two are filled independently.
     */
    @SerializedName("era_tkn")
    public String eraTkn;

    /**
     * A missing "status" key leaves this false, the same as an explicit false.
     */
    @SerializedName("status")
    public boolean status;

    public String getEraTkn(){
        return eraTkn;
    }

    public String getMessage(){
        return message;
    }

    public UserData getUserData(){
        return userData;
    }

    public boolean isStatus(){
        return status;
    }

    public void setEraTkn(String eraTkn) {
        this.eraTkn = eraTkn;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    /**
     * UserData is appended through its own toString, so the whole nested tree, Port included, ends
     * up in one string.
     */
    @Override
    public String toString(){
        return
                "LoginResponse{" +
                        "user_data = '" + userData + '\'' +
                        ",message = '" + message + '\'' +
                        ",era_tkn = '" + eraTkn + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
