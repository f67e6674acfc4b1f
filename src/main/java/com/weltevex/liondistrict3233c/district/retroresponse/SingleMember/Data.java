/*
 * Holds the full profile of one member as read by Gson: personal, spouse, contact, address, club
 * and city fields, all kept as the raw Strings sent for the annotated JSON keys. Only one getter
 * does more than return its field: getMemIsmjf turns a null into an empty string and stores it.
 * toString writes the values out under key-like labels in an order of its own, not the declaration
 * order.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.SingleMember;

import com.google.gson.annotations.SerializedName;

public class Data{

	/**
	 * Gson fills these public fields by reflection, not through the setters, so a key missing from
	 * the reply leaves its field null and any logic added to a setter will not run during parsing.
	 */
	@SerializedName("mem_website")
	public String memWebsite;

	@SerializedName("mem_anniversary")
	public String memAnniversary;

	@SerializedName("mem_workphone")
	public String memWorkphone;

	/**
	 * Dates such as this one, mem_anniversary and mem_spouse_dob are kept as unparsed text, so
	 * their format is whatever the server sends.
	 */
	@SerializedName("mem_dob")
	public String memDob;

	@SerializedName("mem_joindate")
	public String memJoindate;

	@SerializedName("mem_spouse_name")
	public String memSpouseName;

	@SerializedName("mem_type")
	public String memType;

	@SerializedName("mem_id")
	public String memId;

	@SerializedName("mem_salutation")
	public String memSalutation;

	/**
	 * mem_clubno and club_name are separate keys; nothing here ties the number to the name.
	 */
	@SerializedName("mem_clubno")
	public String memClubno;

	@SerializedName("mem_oaddress")
	public String memOaddress;

	/**
	 * Filled from the JSON key con_mainlevel although the field and its accessors are named
	 * memIsmjf; tracing this value back to the reply means following that key.
	 */
	@SerializedName("con_mainlevel")
	public String memIsmjf;

	@SerializedName("mem_spouse_dob")
	public String memSpouseDob;

	/**
	 * city_name and mem_cityid both come from the reply as given; no lookup links them.
	 */
	@SerializedName("city_name")
	public String cityName;

	/**
	 * Phone numbers and the pincode are kept as Strings, so no numeric conversion is applied to
	 * them here.
	 */
	@SerializedName("mem_mobile")
	public String memMobile;

	@SerializedName("mem_spouse_bloodgroup")
	public String memSpouseBloodgroup;

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("mem_occupation")
	public String memOccupation;

	/**
	 * Holds the sponsor's id as text; nothing in this class resolves it to another member.
	 */
	@SerializedName("mem_sponsorid")
	public String memSponsorid;

	@SerializedName("mem_pincode")
	public String memPincode;

	@SerializedName("mem_no")
	public String memNo;

	@SerializedName("mem_homephone")
	public String memHomephone;

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("mem_email")
	public String memEmail;

	@SerializedName("mem_address")
	public String memAddress;

	@SerializedName("mem_gender")
	public String memGender;

	/**
	 * Kept as the text sent; this class does not build or check any path from it.
	 */
	@SerializedName("mem_photo")
	public String memPhoto;

	@SerializedName("mem_cityid")
	public String memCityid;

	@SerializedName("mem_bloodgroup")
	public String memBloodgroup;

	public String getCityName(){
		return cityName;
	}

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

	public String getMemCityid(){
		return memCityid;
	}

	public String getMemClubno(){
		return memClubno;
	}

	public String getMemDob(){
		return memDob;
	}

	public String getMemEmail(){
		return memEmail;
	}

	public String getMemGender(){
		return memGender;
	}

	public String getMemHomephone(){
		return memHomephone;
	}

	public String getMemId(){
		return memId;
	}

	/**
	 * Replaces a null value with an empty string and writes it back to the field, so callers
	 * always get a non-null result; after the first call toString shows '' instead of null, and a
	 * later setMemIsmjf(null) is undone by the next call to this getter.
	 */
	public String getMemIsmjf(){
		if(memIsmjf == null) memIsmjf = "";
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

	public String getMemOaddress(){
		return memOaddress;
	}

	public String getMemOccupation(){
		return memOccupation;
	}

	public String getMemPhoto(){
		return memPhoto;
	}

	public String getMemPincode(){
		return memPincode;
	}

	public String getMemSalutation(){
		return memSalutation;
	}

	public String getMemSponsorid(){
		return memSponsorid;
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

	public String getMemType(){
		return memType;
	}

	public String getMemWebsite(){
		return memWebsite;
	}

	public String getMemWorkphone(){
		return memWorkphone;
	}

	public void setCityName(String cityName){
		this.cityName = cityName;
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

	public void setMemCityid(String memCityid){
		this.memCityid = memCityid;
	}

	public void setMemClubno(String memClubno){
		this.memClubno = memClubno;
	}

	public void setMemDob(String memDob){
		this.memDob = memDob;
	}

	public void setMemEmail(String memEmail){
		this.memEmail = memEmail;
	}

	public void setMemGender(String memGender){
		this.memGender = memGender;
	}

	public void setMemHomephone(String memHomephone){
		this.memHomephone = memHomephone;
	}

	public void setMemId(String memId){
		this.memId = memId;
	}

	/**
	 * Accepts null; the getter turns it into an empty string on its next call.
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

	public void setMemOaddress(String memOaddress){
		this.memOaddress = memOaddress;
	}

	public void setMemOccupation(String memOccupation){
		this.memOccupation = memOccupation;
	}

	public void setMemPhoto(String memPhoto){
		this.memPhoto = memPhoto;
	}

	public void setMemPincode(String memPincode){
		this.memPincode = memPincode;
	}

	public void setMemSalutation(String memSalutation){
		this.memSalutation = memSalutation;
	}

	public void setMemSponsorid(String memSponsorid){
		this.memSponsorid = memSponsorid;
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

	public void setMemType(String memType){
		this.memType = memType;
	}

	public void setMemWebsite(String memWebsite){
		this.memWebsite = memWebsite;
	}

	public void setMemWorkphone(String memWorkphone){
		this.memWorkphone = memWorkphone;
	}

	@Override
 	public String toString(){
		// Prints null fields as the text null; the value read from con_mainlevel is shown as
		// mem_ismjf, so log output does not use that wire key, and phone numbers, email and
		// addresses appear in full.
		return 
			"Data{" + 
			"mem_dob = '" + memDob + '\'' + 
			",mem_joindate = '" + memJoindate + '\'' + 
			",mem_spouse_name = '" + memSpouseName + '\'' + 
			",mem_type = '" + memType + '\'' + 
			",mem_id = '" + memId + '\'' + 
			",mem_salutation = '" + memSalutation + '\'' + 
			",mem_clubno = '" + memClubno + '\'' + 
			",mem_oaddress = '" + memOaddress + '\'' + 
			",mem_ismjf = '" + memIsmjf + '\'' + 
			",mem_spouse_dob = '" + memSpouseDob + '\'' + 
			",city_name = '" + cityName + '\'' + 
			",mem_mobile = '" + memMobile + '\'' + 
			",mem_spouse_bloodgroup = '" + memSpouseBloodgroup + '\'' + 
			",mem_name = '" + memName + '\'' + 
			",mem_occupation = '" + memOccupation + '\'' + 
			",mem_sponsorid = '" + memSponsorid + '\'' + 
			",mem_pincode = '" + memPincode + '\'' + 
			",mem_no = '" + memNo + '\'' + 
			",mem_homephone = '" + memHomephone + '\'' + 
			",club_name = '" + clubName + '\'' + 
			",mem_email = '" + memEmail + '\'' + 
			",mem_address = '" + memAddress + '\'' + 
			",mem_gender = '" + memGender + '\'' + 
			",mem_photo = '" + memPhoto + '\'' + 
			",mem_cityid = '" + memCityid + '\'' + 
			",mem_bloodgroup = '" + memBloodgroup + '\'' + 
			",mem_website = '" + memWebsite + '\'' + 
			",mem_anniversary = '" + memAnniversary + '\'' + 
			",mem_workphone = '" + memWorkphone + '\'' + 
			"}";
		}
}
