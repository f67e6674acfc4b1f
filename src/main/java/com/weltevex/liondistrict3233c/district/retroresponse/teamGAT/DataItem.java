/*
 * Holds one member entry from the "data" list of TeamGatResponse, with each string field filled by
 * Gson from the JSON key in its @SerializedName. Most keys are the field names in snake case, but
 * memIsmjf is read from the key "con_mainlevel". The getters and setters only read and write the
 * public fields, except getMemIsmjf, which also stores an empty string in place of a null, so
 * callers can use it without a null check.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.teamGAT;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DataItem{

	@SerializedName("gat_memno")
	public String gatMemno;

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("gat_title")
	public String gatTitle;

	@SerializedName("mem_email")
	public String memEmail;

	/**
	 * Bound to the key "con_mainlevel" and not to a key named after the field. Renaming the field
	 * changes nothing in parsing, but editing this key string changes which JSON value Gson reads.
	 */
	@SerializedName("con_mainlevel")
	public String memIsmjf;

	@SerializedName("year_name")
	public String yearName;

	@SerializedName("gat_id")
	public String gatId;

	/**
	 * Typed as Object, so Gson stores whatever JSON type arrives, such as a String, a Double, a
	 * map or null. Callers must check the runtime type before using it.
	 */
	@SerializedName("mem_photo")
	public Object memPhoto;

	@SerializedName("gat_regionid")
	public String gatRegionid;

	@SerializedName("gat_distid")
	public String gatDistid;

	@SerializedName("mem_mobile")
	public String memMobile;

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("gat_yearid")
	public String gatYearid;

	@SerializedName("club_no")
	public String clubNo;

	@SerializedName("region_name")
	public String regionName;

	public String getClubName(){
		return clubName;
	}

	public String getClubNo(){
		return clubNo;
	}

	public String getGatDistid(){
		return gatDistid;
	}

	public String getGatId(){
		return gatId;
	}

	public String getGatMemno(){
		return gatMemno;
	}

	public String getGatRegionid(){
		return gatRegionid;
	}

	public String getGatTitle(){
		return gatTitle;
	}

	public String getGatYearid(){
		return gatYearid;
	}

	public String getMemEmail(){
		return memEmail;
	}

	/**
	 * A null is replaced by "" and written back, so after the first call the field itself is no
	 * longer null. An entry with no "con_mainlevel" key therefore reads as an empty string.
	 */
	public String getMemIsmjf(){
		if (memIsmjf == null)
			memIsmjf = "";
		return memIsmjf;
	}

	public String getMemMobile(){
		return memMobile;
	}

	public String getMemName(){
		return memName;
	}

	public Object getMemPhoto(){
		return memPhoto;
	}

	public String getRegionName(){
		return regionName;
	}

	public String getYearName(){
		return yearName;
	}

	public void setClubName(String clubName){
		this.clubName = clubName;
	}

	public void setClubNo(String clubNo){
		this.clubNo = clubNo;
	}

	public void setGatDistid(String gatDistid){
		this.gatDistid = gatDistid;
	}

	public void setGatId(String gatId){
		this.gatId = gatId;
	}

	public void setGatMemno(String gatMemno){
		this.gatMemno = gatMemno;
	}

	public void setGatRegionid(String gatRegionid){
		this.gatRegionid = gatRegionid;
	}

	public void setGatTitle(String gatTitle){
		this.gatTitle = gatTitle;
	}

	public void setGatYearid(String gatYearid){
		this.gatYearid = gatYearid;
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

	public void setMemPhoto(Object memPhoto){
		this.memPhoto = memPhoto;
	}

	public void setRegionName(String regionName){
		this.regionName = regionName;
	}

	public void setYearName(String yearName){
		this.yearName = yearName;
	}

	/**
	 * Each value is labelled with a snake-case key. memIsmjf is printed as mem_ismjf, which
	 * differs from the "con_mainlevel" key it was parsed from.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"gat_memno = '" + gatMemno + '\'' + 
			",club_name = '" + clubName + '\'' + 
			",gat_title = '" + gatTitle + '\'' + 
			",mem_email = '" + memEmail + '\'' + 
			",mem_ismjf = '" + memIsmjf + '\'' + 
			",year_name = '" + yearName + '\'' + 
			",gat_id = '" + gatId + '\'' + 
			",mem_photo = '" + memPhoto + '\'' + 
			",gat_regionid = '" + gatRegionid + '\'' + 
			",gat_distid = '" + gatDistid + '\'' + 
			",mem_mobile = '" + memMobile + '\'' + 
			",mem_name = '" + memName + '\'' + 
			",gat_yearid = '" + gatYearid + '\'' + 
			",club_no = '" + clubNo + '\'' + 
			",region_name = '" + regionName + '\'' + 
			"}";
		}
}
