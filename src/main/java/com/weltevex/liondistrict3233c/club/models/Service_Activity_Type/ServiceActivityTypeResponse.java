package com.weltevex.liondistrict3233c.club.models.Service_Activity_Type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the list of activity types.
 */
public class ServiceActivityTypeResponse{

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;
}
