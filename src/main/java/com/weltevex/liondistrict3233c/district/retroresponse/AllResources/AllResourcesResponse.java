/*
 * Gson fills this envelope from a resource-list JSON reply. The "data" array becomes resource
 * DataItem objects, next to "message" and the "status" flag. The getters and setters read and
 * write the same public fields.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.AllResources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllResourcesResponse {

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("message")
	public String message;

	/**
	 * This is a primitive, so it reads false when the reply omits "status".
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
	public String toString() {
		return "AllResourcesResponse{" +
				"data = '" + data + '\'' +
				",message = '" + message + '\'' +
				",status = '" + status + '\'' +
				"}";
	}
}
