/*
 * Wraps the by-club member reply: Gson fills the status flag, a message and a list of this
 * package's DataItem entries, which callers then read through the getters.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.MemByClub;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberByClubResponse{

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("message")
	public String message;

	/**
	 * A missing status key leaves this false, the same as an explicit false.
	 */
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
			"MemberByClubResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
