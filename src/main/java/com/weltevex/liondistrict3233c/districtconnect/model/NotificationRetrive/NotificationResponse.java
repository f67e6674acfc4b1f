package com.weltevex.liondistrict3233c.districtconnect.model.NotificationRetrive;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for the notification list. A missing "status" key reads as false and a missing "data"
 * key leaves the list null.
 */
public class NotificationResponse{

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
