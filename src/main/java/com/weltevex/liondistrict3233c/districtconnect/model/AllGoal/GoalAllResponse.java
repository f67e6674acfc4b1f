package com.weltevex.liondistrict3233c.districtconnect.model.AllGoal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A missing "status" key reads as false. A missing "data" key leaves the list null.
 */
public class GoalAllResponse{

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
