/*
 * Holds one activity-gallery reply decoded by Gson: a status flag, a message and a list of
 * DataItem records, each with its own ImagesItem list. The getters and setters only pass the
 * fields through.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGalleryResponse{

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

	public void setData(List<DataItem> data){
		this.data = data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	/**
	 * An empty list prints as data = '[]', and a null list prints as data = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"ActivityGalleryResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
