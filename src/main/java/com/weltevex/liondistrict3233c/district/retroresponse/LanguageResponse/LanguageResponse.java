/*
 * Gson envelope for the language reply: the "data" array becomes a list of language DataItem
 * objects, and "status" becomes a flag. There is no "message" field.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageResponse {

	@SerializedName("data")
	public List<DataItem> data;

	/**
	 * False when "status" is missing.
	 */
	@SerializedName("status")
	public boolean status;

	public List<DataItem> getData(){
		return data;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(List<DataItem> data){
		this.data = data;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"LanguageResponse{" + 
			"data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
