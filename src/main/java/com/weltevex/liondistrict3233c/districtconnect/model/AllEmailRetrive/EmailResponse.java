/*
 * Wraps an email-list response: a Gson-mapped list of DataItem entries together with the count and
 * status values sent alongside it.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.AllEmailRetrive;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmailResponse{

	@SerializedName("data")
	public List<DataItem> data;

	/**
	 * Read from the JSON as sent, not computed from data.size(); nothing here keeps the two equal.
	 */
	@SerializedName("count")
	public int count;

	/**
	 * When a key is absent, status stays false, count stays 0 and data stays null.
	 */
	@SerializedName("status")
	public boolean status;

	public List<DataItem> getData(){
		return data;
	}

	public int getCount(){
		return count;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(List<DataItem> data) {
		this.data = data;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
	public String toString(){
		return 
			"EmailResponse{" + 
			"data = '" + data + '\'' + 
			",count = '" + count + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
