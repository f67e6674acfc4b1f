/*
 * Wraps the notification reply: Gson fills a status flag, a message and a list of this package's
 * DataItem records.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.NotificationRetrive;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse{

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;

	/**
	 * Returns the stored list itself, so changes made by a caller show in this object; it is null
	 * if the reply had no data key.
	 */
	public List<DataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(List<DataItem> data){
		this.data = data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"NotificationResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
