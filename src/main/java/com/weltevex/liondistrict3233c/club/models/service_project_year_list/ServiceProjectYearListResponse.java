package com.weltevex.liondistrict3233c.club.models.service_project_year_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the years in which a club has activities.
 */
public class ServiceProjectYearListResponse{

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;
}
