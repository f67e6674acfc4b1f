/*
 * Envelope for replies whose data array holds DataItem records, parsed by Gson in the same way as
 * ProgramResponse. Gson fills the List field with an ArrayList. An empty JSON array gives an empty
 * list, while a missing data key leaves the field null.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.rcResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RCResponse{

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

	@Override
 	public String toString(){
		return 
			"RCResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
