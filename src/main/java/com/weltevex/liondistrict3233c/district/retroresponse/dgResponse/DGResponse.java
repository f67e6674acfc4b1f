/*
 * Wraps a single Data record with a message and a status flag. Gson fills each field from its
 * annotated key and leaves data and message null and status false when a key is absent.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.dgResponse;

import com.google.gson.annotations.SerializedName;

public class DGResponse{

	@SerializedName("data")
	public Data data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;

	public Data getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(Data data){
		this.data = data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	/**
	 * The nested record prints through Data.toString.
	 */
	@Override
 	public String toString(){
		return 
			"DGResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
