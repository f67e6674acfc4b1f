/*
 * Holds one schedule entry that Gson fills from the sch_id, sch_from, sch_to and sch_desc keys.
 * All four stay Strings, so the from and to values are not parsed into times here.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.dgScheduleResponse;

import com.google.gson.annotations.SerializedName;

public class DgScheduleItem{

	@SerializedName("sch_id")
	public String schId;

	@SerializedName("sch_from")
	public String schFrom;

	@SerializedName("sch_to")
	public String schTo;

	@SerializedName("sch_desc")
	public String schDesc;

	public String getSchDesc(){
		return schDesc;
	}

	public String getSchFrom(){
		return schFrom;
	}

	public String getSchId(){
		return schId;
	}

	public String getSchTo(){
		return schTo;
	}

	public void setSchDesc(String schDesc) {
		this.schDesc = schDesc;
	}

	public void setSchFrom(String schFrom) {
		this.schFrom = schFrom;
	}

	public void setSchId(String schId) {
		this.schId = schId;
	}

	public void setSchTo(String schTo) {
		this.schTo = schTo;
	}

	/**
	 * Values print as received, and a null shows as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"sch_id = '" + schId + '\'' + 
			",sch_from = '" + schFrom + '\'' + 
			",sch_to = '" + schTo + '\'' + 
			",sch_desc = '" + schDesc + '\'' + 
			"}";
		}
}
