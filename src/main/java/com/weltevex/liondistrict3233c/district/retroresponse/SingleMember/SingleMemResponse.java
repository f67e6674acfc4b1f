/*
 * Wraps the single-member reply: Gson fills a status flag, a message and one Data profile from
 * this package.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.SingleMember;

import com.google.gson.annotations.SerializedName;

public class SingleMemResponse{

	/**
	 * Null when the reply has no data key; getData returns this same object, so edits made through
	 * it change the response.
	 */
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

	@Override
 	public String toString(){
		return 
			"SingleMemResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
