package com.weltevex.liondistrict3233c.districtconnect.model.AllGoalType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A missing "status" key reads as false. A missing "data" key leaves the list null.
 */
public class GoalTypeResponse{

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("status")
	public boolean status;

	public List<DataItem> getData(){
		return data;
	}

	public boolean isStatus(){
		return status;
	}
}
