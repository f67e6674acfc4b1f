package com.weltevex.liondistrict3233c.districtconnect.model.ClubRanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A missing "status" key reads as false. A missing "data" key leaves the list null.
 */
public class ClubRankingResponse{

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
