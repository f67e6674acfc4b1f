/*
 * Top-level Gson shape of a reply that carries a message, a success flag and a list of DataItem
 * members under the key "data".
 */
package com.weltevex.liondistrict3233c.district.retroresponse.teamGAT;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class TeamGatResponse {

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;

	/**
	 * Returns the list as parsed. It is null when the reply has no "data" key or sends "data":
	 * null, so check it before iterating.
	 */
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
			"TeamGatResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
