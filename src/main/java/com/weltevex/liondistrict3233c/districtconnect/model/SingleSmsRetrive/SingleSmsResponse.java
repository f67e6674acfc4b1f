package com.weltevex.liondistrict3233c.districtconnect.model.SingleSmsRetrive;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one sent SMS, one DataItem per recipient. status stays raw text, so callers
 * compare it with "true".
 */
public class SingleSmsResponse{

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public String status;

	public List<DataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}
}
