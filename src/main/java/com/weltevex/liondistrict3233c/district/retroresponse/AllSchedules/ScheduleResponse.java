/*
 * Gson fills this envelope from a schedule-list JSON reply. The "data" array becomes schedule
 * DataItem objects, next to "message" and "status".
 */
package com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleResponse {

	/**
	 * This is null, not empty, when the reply has no "data" key, because Gson leaves absent fields
	 * unset.
	 */
	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("message")
	public String message;

	/**
	 * Reads false when "status" is missing.
	 */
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
			"ScheduleResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
