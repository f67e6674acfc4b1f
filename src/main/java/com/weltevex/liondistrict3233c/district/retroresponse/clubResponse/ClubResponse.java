/*
 * Wraps a list of ClubItem entries and a status flag, both read by Gson from the data and status
 * keys.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.clubResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClubResponse{

	@SerializedName("data")
	public ArrayList<ClubItem> data;

	/**
	 * If the status key is missing, this stays at false, the Java default.
	 */
	@SerializedName("status")
	public boolean status;

	public ArrayList<ClubItem> getData(){
		return data;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(ArrayList<ClubItem> data) {
		this.data = data;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"ClubResponse{" + 
			"data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
