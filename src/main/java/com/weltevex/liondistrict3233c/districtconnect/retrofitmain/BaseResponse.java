/*
 * Holds the message and status that Gson reads from a JSON reply, with plain getters and setters
 * over the public fields.
 */
package com.weltevex.liondistrict3233c.districtconnect.retrofitmain;

import com.google.gson.annotations.SerializedName;

public class BaseResponse{

	@SerializedName("message")
	public String message;

	/**
	 * Boxed Boolean, so a missing status stays null instead of false. Unboxing getStatus()
	 * directly in a condition then throws a NullPointerException.
	 */
	@SerializedName("status")
	public Boolean status;

	public String getMessage(){
		return message;
	}

	public Boolean getStatus(){
		return status;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(Boolean status){
		this.status = status;
	}

	@Override
	public String toString(){
		return
				"BaseResponse{" +
						"status=" + status +
						", message='" + message + '\'' +
						'}';
	}
}
