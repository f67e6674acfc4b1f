/*
 * Wraps a list of GovItem records together with a message and a status flag, read by Gson from the
 * data, message and status keys.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.govResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GovResponse{

	@SerializedName("data")
	public ArrayList<GovItem> data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;

	public ArrayList<GovItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}


	public boolean isStatus() {
		return status;
	}

	public void setData(ArrayList<GovItem> data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	/**
	 * The list prints through ArrayList.toString, which calls GovItem.toString on each entry, so
	 * each entry appears labelled DataItem.
	 */
	@Override
 	public String toString(){
		return 
			"GovResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
