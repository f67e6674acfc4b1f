/*
 * Wraps one club-list reply from Gson: a status flag, a message and a list of CCItem entries,
 * reached through plain getters and setters.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.cClub;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CClubResponse{

	@SerializedName("data")
	public List<CCItem> data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;

	/**
	 * Returns the held list itself; it is null when the reply had no data key.
	 */
	public List<CCItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(List<CCItem> data){
		this.data = data;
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
			"CClubResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
