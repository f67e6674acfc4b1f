/*
 * Gson target for one member record from a JSON reply, holding club, contact, date, photo and
 * spouse details as plain strings. Each SerializedName ties a field to its JSON key, so renaming a
 * field in Java does not change the wire format. The getters return the fields unchanged, with one
 * exception: getMemIsmjf turns a missing value into an empty string. The setters store whatever
 * they are given, including null.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.bdayAniResponse;

import com.google.gson.annotations.SerializedName;

public class Item {

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("mem_address")
	public String memAddress;

	@SerializedName("mem_anniversary")
	public String memAnniversary;

	@SerializedName("mem_bloodgroup")
	public String memBloodgroup;

	/**
	 * Dates are stored as the raw strings from the JSON; nothing here parses or checks their
	 * format, so callers must handle whatever format the server sends.
	 */
	@SerializedName("mem_dob")
	public String memDob;

	@SerializedName("mem_email")
	public String memEmail;

	@SerializedName("mem_homephone")
	public String memHomephone;

	/**
	 * Bound to the JSON key con_mainlevel rather than a key matching the field name, so Gson reads
	 * this field from con_mainlevel and writes it back under that key.
	 */
	@SerializedName("con_mainlevel")
	public String memIsmjf;

	@SerializedName("mem_joindate")
	public String memJoindate;

	@SerializedName("mem_mobile")
	public String memMobile;

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("mem_no")
	public String memNo;

	@SerializedName("mem_occupation")
	public String memOccupation;

	/**
	 * Stored as received; nothing here resolves or checks the value before it is used.
	 */
	@SerializedName("mem_photo")
	public String memPhoto;

	@SerializedName("mem_spouse_bloodgroup")
	public String memSpouseBloodgroup;

	@SerializedName("mem_spouse_dob")
	public String memSpouseDob;

	@SerializedName("mem_spouse_name")
	public String memSpouseName;

	@SerializedName("mem_website")
	public String memWebsite;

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
	 * Unlike the other getters, this one never returns null. When con_mainlevel was missing, it
	 * writes an empty string into the field and returns it, so after the first call the field
	 * itself holds that empty string.
	 */
	public String getMemIsmjf() {
		if(memIsmjf == null)
			memIsmjf = "";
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
	 * Null is accepted here, and the next getMemIsmjf call turns it back into an empty string.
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
	 * The prefix reads DataItem and this field's label is mem_ismjf, so neither matches the class
	 * name nor the JSON key con_mainlevel. toString reads the raw field without the null-to-empty
	 * rule of getMemIsmjf, so it can print null there.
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
