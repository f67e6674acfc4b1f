package com.weltevex.liondistrict3233c.club.models.Activity_Details;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one activity's details. A missing "status" reads as false.
 */
public class ActivityDetailsResponse{

	@SerializedName("data")
	public Data data;

	@SerializedName("status")
	public boolean status;

	public Data getData(){
		return data;
	}

	public boolean isStatus(){
		return status;
	}
}
