package com.weltevex.liondistrict3233c.club.models.Service_Activity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one page of the latest service activities. A missing "status" reads as false and
 * a missing "data" leaves the list null.
 */
public class ServiceActivityResponse{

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
}
