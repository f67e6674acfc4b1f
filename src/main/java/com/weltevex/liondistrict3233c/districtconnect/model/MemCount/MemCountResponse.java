/*
 * Wraps a JSON reply whose data array Gson turns into MemCount DataItem objects, alongside a count
 * and a status flag; the accessors expose the three fields directly.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.MemCount;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemCountResponse {

	@SerializedName("data")
	public List<DataItem> data;

	/**
	 * Parsed on its own rather than derived from data, so it can differ from data.size(); it is 0
	 * if the key is missing.
	 */
	@SerializedName("count")
	public int count;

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

	public void setCount(int count) {
		this.count = count;
	}

	public void setData(List<DataItem> data) {
		this.data = data;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"MemCountResponse{" + 
			"data = '" + data + '\'' + 
			",count = '" + count + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
