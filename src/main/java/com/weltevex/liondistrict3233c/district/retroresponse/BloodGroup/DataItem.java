/*
 * Holds one member record from the blood-group reply, filled by Gson, with no Room annotations.
 * Every field is a String, including the mobile and member number, so no numeric parsing or format
 * check happens. Only getMemIsmjf changes stored data: it turns null into an empty string.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.BloodGroup;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("mem_photo")
	public String memPhoto;

	@SerializedName("mem_mobile")
	public String memMobile;

	@SerializedName("mem_bloodgroup")
	public String memBloodgroup;

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("mem_no")
	public String memNo;

	@SerializedName("club_no")
	public String clubNo;

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("mem_email")
	public String memEmail;

	/**
	 * Gson fills this from the "con_mainlevel" JSON key, not from a key that matches the field
	 * name.
	 */
	@SerializedName("con_mainlevel")
	public String memIsmjf;

	public String getClubName(){
		return clubName;
	}

	public String getClubNo(){
		return clubNo;
	}

	public String getMemBloodgroup(){
		return memBloodgroup;
	}

	public String getMemEmail(){
		return memEmail;
	}

	/**
	 * Returns "" instead of null, and also writes "" back to the field, so later reads and
	 * toString see the empty string too.
	 */
	public String getMemIsmjf(){

		if(memIsmjf == null){
			return  memIsmjf = "";
		}else{
			return memIsmjf;
		}
	}

	public String getMemMobile(){
		return memMobile;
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

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setClubNo(String clubNo){
		this.clubNo = clubNo;
	}

	public void setMemBloodgroup(String memBloodgroup){
		this.memBloodgroup = memBloodgroup;
	}

	public void setMemEmail(String memEmail){
		this.memEmail = memEmail;
	}

	public void setMemIsmjf(String memIsmjf){
		this.memIsmjf = memIsmjf;
	}

	public void setMemMobile(String memMobile){
		this.memMobile = memMobile;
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

	/**
	 * Here memIsmjf is labelled mem_ismjf, which differs from its JSON key.
	 */
	@Override
	public String toString() {
		return "DataItem{" +
				"mem_photo = '" + memPhoto + '\'' +
				",mem_mobile = '" + memMobile + '\'' +
				",mem_bloodgroup = '" + memBloodgroup + '\'' +
				",mem_name = '" + memName + '\'' +
				",mem_no = '" + memNo + '\'' +
				",club_no = '" + clubNo + '\'' +
				",club_name = '" + clubName + '\'' +
				",mem_email = '" + memEmail + '\'' +
				",mem_ismjf = '" + memIsmjf + '\'' +
				"}";
	}
}
