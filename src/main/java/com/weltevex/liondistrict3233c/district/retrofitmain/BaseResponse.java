/*
 * Maps the JSON status and message fields of a reply through @SerializedName; users/check_login in
 * RequestAPIs returns this type.
 */
package com.weltevex.liondistrict3233c.district.retrofitmain;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    /**
     * A boxed Boolean stays null when the reply lacks status, so unboxing getStatus() in a
     * condition would then throw NullPointerException.
     */
    @SerializedName("status")
    public Boolean status;
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
