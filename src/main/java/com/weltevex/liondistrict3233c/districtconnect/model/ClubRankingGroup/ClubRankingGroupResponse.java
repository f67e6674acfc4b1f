package com.weltevex.liondistrict3233c.districtconnect.model.ClubRankingGroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The clubs of one ranking group. A missing "status" key reads as false.
 */
public class ClubRankingGroupResponse{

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
