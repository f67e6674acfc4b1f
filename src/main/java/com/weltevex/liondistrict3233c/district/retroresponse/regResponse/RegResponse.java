/*
 * Holds the "message" and "status" values that Gson binds from a JSON reply, with getters, setters
 * and a toString that prints both.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.regResponse;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RegResponse {

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;

	public String getMessage(){
		return message;
	}

	/**
	 * The field is a primitive boolean, so a reply with no "status" key reads as false.
	 */
	public boolean isStatus(){
		return status;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"RegResponse{" + 
			"message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
