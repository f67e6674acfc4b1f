/*
 * Wraps a list of DgScheduleItem entries together with a message and a status flag, each filled by
 * Gson from its annotated key.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.dgScheduleResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DgScheduleResponse{

	/**
	 * Left null, not empty, when the data key is missing, so a caller has to check it before
	 * iterating.
	 */
	@SerializedName("data")
	public ArrayList<DgScheduleItem> data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;

	public ArrayList<DgScheduleItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}


	public boolean isStatus() {
		return status;
	}

	public void setData(ArrayList<DgScheduleItem> data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"DgScheduleResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
