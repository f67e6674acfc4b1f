package com.weltevex.liondistrict3233c.districtconnect.model.bdayAniResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson body for today's birthdays or anniversaries. status stays raw text, so callers compare it
 * with "true"; a missing "data" leaves null.
 */
public class BdayAniResponse{

	@SerializedName("data")
	public ArrayList<Item> data;

	@SerializedName("status")
	public String status;

	public ArrayList<Item> getData(){
		return data;
	}

	public String getStatus(){
		return status;
	}
}
