/*
 * Holds one member record from the JSON reply: member number, name, contact details, dates such as
 * birth, joining and anniversary, blood groups, spouse details, photo and club name. Every value
 * is a raw string, so dates and phone numbers are not parsed or checked. Gson fills the fields by
 * their annotated keys. The accessors pass the fields through, except getMemIsmjf, which replaces
 * a missing value with an empty string.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.bdayAniResponse;

import com.google.gson.annotations.SerializedName;

public class Item{

	@SerializedName("mem_joindate")
	public String memJoindate;

	@SerializedName("mem_dob")
	public String memDob;

	@SerializedName("mem_spouse_name")
	public String memSpouseName;

	@SerializedName("mem_homephone")
	public String memHomephone;

	@SerializedName("mem_no")
	public String memNo;

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("mem_email")
	public String memEmail;

	/**
	 * The Java name differs from the JSON key: this field is filled from con_mainlevel. The getter
	 * and setter with MemIsmjf in their names read and write that key's value.
	 */
	@SerializedName("con_mainlevel")
	public String memIsmjf;

	@SerializedName("mem_address")
	public String memAddress;

	@SerializedName("mem_photo")
	public String memPhoto;

	@SerializedName("mem_spouse_dob")
	public String memSpouseDob;

	@SerializedName("mem_mobile")
	public String memMobile;

	@SerializedName("mem_spouse_bloodgroup")
	public String memSpouseBloodgroup;

	@SerializedName("mem_bloodgroup")
	public String memBloodgroup;

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("mem_website")
	public String memWebsite;

	@SerializedName("mem_anniversary")
	public String memAnniversary;

	@SerializedName("mem_occupation")
	public String memOccupation;

	public String getClubName(){
		return clubName;
	}

	public String getMemAddress(){
		return memAddress;
	}

	public String getMemAnniversary(){
		return memAnniversary;
	}

	public String getMemBloodgroup(){
		return memBloodgroup;
	}

	/**
	 * Returned as sent, so any birthday or anniversary comparison has to parse the string first.
	 */
	public String getMemDob(){
		return memDob;
	}

	public String getMemEmail(){
		return memEmail;
	}

	public String getMemHomephone(){
		return memHomephone;
	}

	/**
	 * Callers get "" rather than null when the reply had no con_mainlevel key.
	 */
	public String getMemIsmjf() {

		// The empty string is stored back into the field, not only returned, so after the first
		// call toString also shows '' instead of 'null'. A later setMemIsmjf(null) brings null
		// back until the next get.
		if(memIsmjf==null){
			memIsmjf="";
		}
		return memIsmjf;
	}

	public String getMemJoindate(){
		return memJoindate;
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

	public String getMemOccupation(){
		return memOccupation;
	}

	public String getMemPhoto(){
		return memPhoto;
	}

	public String getMemSpouseBloodgroup(){
		return memSpouseBloodgroup;
	}

	public String getMemSpouseDob(){
		return memSpouseDob;
	}

	public String getMemSpouseName(){
		return memSpouseName;
	}

	public String getMemWebsite(){
		return memWebsite;
	}

	public void setClubName(String clubName){
		this.clubName = clubName;
	}

	public void setMemAddress(String memAddress){
		this.memAddress = memAddress;
	}

	public void setMemAnniversary(String memAnniversary){
		this.memAnniversary = memAnniversary;
	}

	public void setMemBloodgroup(String memBloodgroup){
		this.memBloodgroup = memBloodgroup;
	}

	public void setMemDob(String memDob){
		this.memDob = memDob;
	}

	public void setMemEmail(String memEmail){
		this.memEmail = memEmail;
	}

	public void setMemHomephone(String memHomephone){
		this.memHomephone = memHomephone;
	}

	/**
	 * Accepts null; only getMemIsmjf turns it into an empty string.
	 */
	public void setMemIsmjf(String memIsmjf){
		this.memIsmjf = memIsmjf;
	}

	public void setMemJoindate(String memJoindate){
		this.memJoindate = memJoindate;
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

	public void setMemOccupation(String memOccupation){
		this.memOccupation = memOccupation;
	}

	public void setMemPhoto(String memPhoto){
		this.memPhoto = memPhoto;
	}

	public void setMemSpouseBloodgroup(String memSpouseBloodgroup){
		this.memSpouseBloodgroup = memSpouseBloodgroup;
	}

	public void setMemSpouseDob(String memSpouseDob){
		this.memSpouseDob = memSpouseDob;
	}

	public void setMemSpouseName(String memSpouseName){
		this.memSpouseName = memSpouseName;
	}

	public void setMemWebsite(String memWebsite){
		this.memWebsite = memWebsite;
	}

	/**
	 * Prints all eighteen fields in declaration order, with unset fields as 'null'. The
	 * con_mainlevel value appears under the label mem_ismjf.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"mem_joindate = '" + memJoindate + '\'' + 
			",mem_dob = '" + memDob + '\'' + 
			",mem_spouse_name = '" + memSpouseName + '\'' + 
			",mem_homephone = '" + memHomephone + '\'' + 
			",mem_no = '" + memNo + '\'' + 
			",club_name = '" + clubName + '\'' + 
			",mem_email = '" + memEmail + '\'' + 
			",mem_ismjf = '" + memIsmjf + '\'' + 
			",mem_address = '" + memAddress + '\'' + 
			",mem_photo = '" + memPhoto + '\'' + 
			",mem_spouse_dob = '" + memSpouseDob + '\'' + 
			",mem_mobile = '" + memMobile + '\'' + 
			",mem_spouse_bloodgroup = '" + memSpouseBloodgroup + '\'' + 
			",mem_bloodgroup = '" + memBloodgroup + '\'' + 
			",mem_name = '" + memName + '\'' + 
			",mem_website = '" + memWebsite + '\'' + 
			",mem_anniversary = '" + memAnniversary + '\'' + 
			",mem_occupation = '" + memOccupation + '\'' + 
			"}";
		}
}
