/*
 * Wraps the member search reply: Gson fills a status flag, a message and a list of DataItem
 * results; the unqualified DataItem here resolves to the class in this package, not the same-named
 * classes in other packages.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.MemberSearch;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberSearchResponse{

	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("message")
	public String message;

	/**
	 * Defaults to false when the key is absent.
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
 	public String toString(){
		return 
			"MemberSearchResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
