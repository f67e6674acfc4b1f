/*
 * Top-level envelope that Gson fills from a program-list reply: a status flag, a message, and the
 * data array, with each element becoming a PItem. A missing key leaves its field at the default,
 * so data stays null and status false.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.programResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProgramResponse{

	@SerializedName("data")
	public ArrayList<PItem> data;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;

	public ArrayList<PItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(ArrayList<PItem> data){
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
			"ProgramResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
