/*
 * Gson model for a reply that holds a "message" string and a "status" flag. Its getters, setters
 * and toString only expose those two public fields.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.updateprofileresponse;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UpdateProfileResponse {

	@SerializedName("message")
	public String message;

	/**
	 * Primitive, so an absent "status" key reads as false.
	 */
	@SerializedName("status")
	public boolean status;

	public String getMessage(){
		return message;
	}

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
			"UpdateProfileResponse{" + 
			"message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
