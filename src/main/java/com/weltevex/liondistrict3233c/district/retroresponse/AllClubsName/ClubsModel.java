/*
 * Holds the decoded reply that getAllClubs returns. Gson fills the status flag, the message and
 * the list of DataItem clubs from the JSON keys named in the annotations.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.AllClubsName;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubsModel{

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("message")
	public String message;

	/**
	 * status is a primitive, so a reply that lacks the key reads as false.
	 */
	@SerializedName("status")
	public boolean status;

	public List<DataItem> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public boolean isStatus() {
		return status;
	}

	public void setData(List<DataItem> data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"ClubsModel{" +
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
