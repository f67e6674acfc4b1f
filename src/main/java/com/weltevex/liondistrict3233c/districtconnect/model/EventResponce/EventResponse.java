package com.weltevex.liondistrict3233c.districtconnect.model.EventResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the district events. status stays raw text, so callers compare it with "true".
 */
public class EventResponse{

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("status")
	public String status;

	public List<DataItem> getData(){
		return data;
	}

	public String getStatus(){
		return status;
	}
}
