/*
 * Gson envelope for one response: a status flag plus the list of AllMyReport DataItem rows.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.AllMyReport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllMyReportResponse{

	/**
	 * Stays null if the JSON has no data key, and toString then prints data = 'null'.
	 */
	@SerializedName("data")
	public List<DataItem> data;

	@SerializedName("status")
	public boolean status;

	public List<DataItem> getData(){
		return data;
	}

	public boolean isStatus(){
		return status;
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
			"AllMyReportResponse{" + 
			"data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
