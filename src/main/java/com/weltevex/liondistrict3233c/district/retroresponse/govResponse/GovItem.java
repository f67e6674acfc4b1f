/*
 * Holds one governor and member record inside the list that GovResponse carries. Gson fills each
 * public String field from the JSON key in its @SerializedName annotation and leaves absent keys
 * null. Plain getters and setters pass values straight through, except getMemIsmjf, which swaps a
 * null for an empty string and keeps it. Since every field is a String and the class is
 * Serializable, an instance can be written and read whole with Java serialization.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.govResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GovItem implements Serializable {

	/**
	 * Join dates, birth dates and anniversaries stay as raw strings, and nothing here converts or
	 * checks their format.
	 */
	@SerializedName("mem_joindate")
	public String memJoindate;

	@SerializedName("mem_dob")
	public String memDob;

	@SerializedName("mem_spouse_name")
	public String memSpouseName;

	@SerializedName("gov_photo")
	public String govPhoto;

	@SerializedName("mem_homephone")
	public String memHomephone;

	@SerializedName("mem_no")
	public String memNo;

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("mem_email")
	public String memEmail;

	/**
	 * Read from the con_mainlevel key rather than a key that matches the field's own name. Gson
	 * maps the JSON only by the annotation, so renaming the field does not change which key it
	 * reads.
	 */
	@SerializedName("con_mainlevel")
	public String memIsmjf;

	@SerializedName("mem_address")
	public String memAddress;

	@SerializedName("year_name")
	public String yearName;

	@SerializedName("mem_spouse_dob")
	public String memSpouseDob;

	@SerializedName("gov_pin")
	public String govPin;

	@SerializedName("mem_mobile")
	public String memMobile;

	/**
	 * Blood group values are stored exactly as received, with no set of allowed values enforced.
	 */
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

	@SerializedName("gov_slogan")
	public String govSlogan;

	@SerializedName("mem_occupation")
	public String memOccupation;

	public String getClubName(){
		return clubName;
	}

	public String getGovPhoto(){
		return govPhoto;
	}

	public String getGovPin(){
		return govPin;
	}

	public String getGovSlogan(){
		return govSlogan;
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
	 * Writes "" into the field the first time it finds null, so later calls and toString show ''
	 * instead of null. For example, a record parsed without con_mainlevel prints mem_ismjf =
	 * 'null' before this call and mem_ismjf = '' after it.
	 */
	public String getMemIsmjf() {
		if(memIsmjf==null)
			memIsmjf="";
		// The result is never null, so callers can use it directly in string comparisons.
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

	public String getYearName(){
		return yearName;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setGovPhoto(String govPhoto) {
		this.govPhoto = govPhoto;
	}

	public void setGovPin(String govPin) {
		this.govPin = govPin;
	}

	public void setGovSlogan(String govSlogan) {
		this.govSlogan = govSlogan;
	}

	public void setMemAddress(String memAddress) {
		this.memAddress = memAddress;
	}

	public void setMemAnniversary(String memAnniversary) {
		this.memAnniversary = memAnniversary;
	}

	public void setMemBloodgroup(String memBloodgroup) {
		this.memBloodgroup = memBloodgroup;
	}

	public void setMemDob(String memDob) {
		this.memDob = memDob;
	}

	public void setMemEmail(String memEmail) {
		this.memEmail = memEmail;
	}

	public void setMemHomephone(String memHomephone) {
		this.memHomephone = memHomephone;
	}

	/**
	 * A null passed here is stored as-is, and only a later getMemIsmjf call replaces it with "".
	 */
	public void setMemIsmjf(String memIsmjf) {
		this.memIsmjf = memIsmjf;
	}

	public void setMemJoindate(String memJoindate) {
		this.memJoindate = memJoindate;
	}

	public void setMemMobile(String memMobile) {
		this.memMobile = memMobile;
	}

	public void setMemName(String memName) {
		this.memName = memName;
	}

	public void setMemNo(String memNo) {
		this.memNo = memNo;
	}

	public void setMemOccupation(String memOccupation) {
		this.memOccupation = memOccupation;
	}

	public void setMemSpouseBloodgroup(String memSpouseBloodgroup) {
		this.memSpouseBloodgroup = memSpouseBloodgroup;
	}

	public void setMemSpouseDob(String memSpouseDob) {
		this.memSpouseDob = memSpouseDob;
	}

	public void setMemSpouseName(String memSpouseName) {
		this.memSpouseName = memSpouseName;
	}

	public void setMemWebsite(String memWebsite) {
		this.memWebsite = memWebsite;
	}

	public void setYearName(String yearName) {
		this.yearName = yearName;
	}

	/**
	 * Prints every field under its JSON key name, except the con_mainlevel value, which is
	 * labelled mem_ismjf. Null fields appear as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"mem_joindate = '" + memJoindate + '\'' + 
			",mem_dob = '" + memDob + '\'' + 
			",mem_spouse_name = '" + memSpouseName + '\'' + 
			",gov_photo = '" + govPhoto + '\'' + 
			",mem_homephone = '" + memHomephone + '\'' + 
			",mem_no = '" + memNo + '\'' + 
			",club_name = '" + clubName + '\'' + 
			",mem_email = '" + memEmail + '\'' + 
			",mem_ismjf = '" + memIsmjf + '\'' + 
			",mem_address = '" + memAddress + '\'' + 
			",year_name = '" + yearName + '\'' + 
			",mem_spouse_dob = '" + memSpouseDob + '\'' + 
			",gov_pin = '" + govPin + '\'' + 
			",mem_mobile = '" + memMobile + '\'' + 
			",mem_spouse_bloodgroup = '" + memSpouseBloodgroup + '\'' + 
			",mem_bloodgroup = '" + memBloodgroup + '\'' + 
			",mem_name = '" + memName + '\'' + 
			",mem_website = '" + memWebsite + '\'' + 
			",mem_anniversary = '" + memAnniversary + '\'' + 
			",gov_slogan = '" + govSlogan + '\'' + 
			",mem_occupation = '" + memOccupation + '\'' + 
			"}";
		}
}
