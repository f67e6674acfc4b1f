/*
 * Wraps one city-list reply decoded by Gson: a status flag, a message and an ArrayList of
 * CityData, with plain getters and setters.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.cityPackage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CityResponse{

	@SerializedName("data")
	public ArrayList<CityData> data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;

	/**
	 * Returns the held list, not a copy, or null if the data key was absent.
	 */
	public ArrayList<CityData> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(ArrayList<CityData> data){
		this.data = data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	/**
	 * A reply with status true and no cities prints data = '[]' and status = 'true'.
	 */
	@Override
 	public String toString(){
		return 
			"CityResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
