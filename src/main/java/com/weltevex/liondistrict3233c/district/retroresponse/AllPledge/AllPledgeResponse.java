/*
 * Gson fills this envelope from a pledge-list JSON reply. The "data" array becomes a list of
 * pledge DataItem objects, next to the "message" text and the "status" flag.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.AllPledge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPledgeResponse {

	/**
	 * Stays null, not empty, when the reply has no "data" key, so check it before iterating.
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
 	public String toString(){
		return 
			"AllPledgeResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
