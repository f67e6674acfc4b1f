/*
 * Wraps one member-list reply decoded by Gson: a status flag, a message and an ArrayList of Item
 * member records, exposed through plain getters and setters.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.bdayAniResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BdayAniResponse{

	@SerializedName("data")
	public ArrayList<Item> data;

	@SerializedName("message")
	public String message;

	/**
	 * This is a primitive, so a reply without the status key leaves it false.
	 */
	@SerializedName("status")
	public boolean status;

	public ArrayList<Item> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(ArrayList<Item> data){
		this.data = data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	/**
	 * Items print through Item.toString.
	 */
	@Override
 	public String toString(){
		return 
			"BdayAniResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
