package com.weltevex.liondistrict3233c.districtconnect.model.AllSmsRetrive;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the sent SMS list. status stays raw text, so callers compare it with "true".
 */
public class AllSmsResponse{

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

	@Override
 	public String toString(){
		return 
			"AllSmsResponse{" + 
			"data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
