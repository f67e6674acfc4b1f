/*
 * Holds one member entry of a by-club member list, filled by Gson from the JSON keys named in the
 * SerializedName annotations; every value, dates included, is kept as a raw String with no parsing
 * or checks.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.MemByClub;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * Gson writes these public fields directly by reflection, so a key missing from the JSON
	 * leaves its field null, and the setters below play no part in parsing.
	 */
	@SerializedName("mem_photo")
	public String memPhoto;

	@SerializedName("mem_joindate")
	public String memJoindate;

	@SerializedName("mem_type")
	public String memType;

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("mem_id")
	public String memId;

	@SerializedName("mem_no")
	public String memNo;

	public String getMemId(){
		return memId;
	}

	public String getMemJoindate(){
		return memJoindate;
	}

	public String getMemName(){
		return memName;
	}

	public String getMemNo(){
		return memNo;
	}

	public String getMemPhoto(){
		return memPhoto;
	}

	public String getMemType(){
		return memType;
	}

	public void setMemId(String memId){
		this.memId = memId;
	}

	public void setMemJoindate(String memJoindate){
		this.memJoindate = memJoindate;
	}

	public void setMemName(String memName){
		this.memName = memName;
	}

	public void setMemNo(String memNo){
		this.memNo = memNo;
	}

	public void setMemPhoto(String memPhoto){
		this.memPhoto = memPhoto;
	}

	public void setMemType(String memType){
		this.memType = memType;
	}

	@Override
 	public String toString(){
		// Labels each value with its JSON key and prints a null field as the text null.
		return 
			"DataItem{" + 
			"mem_photo = '" + memPhoto + '\'' + 
			",mem_joindate = '" + memJoindate + '\'' + 
			",mem_type = '" + memType + '\'' + 
			",mem_name = '" + memName + '\'' + 
			",mem_id = '" + memId + '\'' + 
			",mem_no = '" + memNo + '\'' + 
			"}";
		}
}
