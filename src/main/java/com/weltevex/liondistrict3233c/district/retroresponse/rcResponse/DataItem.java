/*
 * Carries one record from an RCResponse data array: member details, club, zone and region
 * placement, plus gat_* and leoport_* entries. Gson reads each one from the snake_case key in its
 * annotation into a String. Any key missing from the JSON leaves its field null. Implementing
 * Serializable lets a record go through Java object serialization, and every field is a String.
 * The getters and setters wrap the public fields, and only getMemIsmjf does more than pass the
 * value through.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.rcResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataItem implements Serializable {

	/**
	 * gatRegionId, gatDistId and gatYearId are read from different keys than region_id or
	 * year_name, so the two sets can hold different values within one record.
	 */
	@SerializedName("gat_id")
	public String gatId;

	@SerializedName("mem_type")
	public String memType;

	@SerializedName("gat_regionid")
	public String gatRegionId;

	@SerializedName("gat_distid")
	public String gatDistId;

	@SerializedName("gat_yearid")
	public String gatYearId;

	@SerializedName("gat_memno")
	public String gatMemNo;

	@SerializedName("club_no")
	public String clubNo;

	@SerializedName("gat_title")
	public String gatTitle;

	@SerializedName("year_name")
	public String yearName;

	@SerializedName("leoport_id")
	public String leoportId;

	@SerializedName("leoport_portfolioname")
	public String leoportPortfolioName;

	/**
	 * leoportOrder is a String, so sorting records by it compares text: "10" sorts before "9"
	 * unless the caller first parses it to a number.
	 */
	@SerializedName("leoport_order")
	public String leoportOrder;

	@SerializedName("gid")
	public String gid;

	/**
	 * club1, club2 and their numbers come from four independent keys. Nothing in this class ties
	 * club1No to club1 or checks that both are present.
	 */
	@SerializedName("club1_no")
	public String club1No;

	@SerializedName("club2_no")
	public String club2No;

	@SerializedName("club1")
	public String club1;

	@SerializedName("club2")
	public String club2;

	@SerializedName("region_id")
	public String regionId;

	@SerializedName("zone_id")
	public String zoneId;

	@SerializedName("port_name")
	public String portName;

	@SerializedName("zone_name")
	public String zoneName;

	/**
	 * Dates such as the join date, the birth dates and the anniversary stay as the raw JSON
	 * strings. This class neither parses them nor checks their format.
	 */
	@SerializedName("mem_joindate")
	public String memJoinDate;

	@SerializedName("mem_dob")
	public String memDob;

	@SerializedName("mem_spouse_name")
	public String memSpouseName;

	/**
	 * Holding phone numbers as Strings keeps a leading zero or plus sign that arrives inside a
	 * JSON string. A JSON number would already have lost it.
	 */
	@SerializedName("mem_homephone")
	public String memHomePhone;

	@SerializedName("mem_no")
	public String memNo;

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("mem_email")
	public String memEmail;

	/**
	 * The field name does not follow its key: Gson fills memIsMjf from con_mainlevel, and toString
	 * prints it under the label mem_ismjf. Renaming the field leaves parsing unchanged as long as
	 * the annotation stays.
	 */
	@SerializedName("con_mainlevel")
	public String memIsMjf;

	/**
	 * conSubLevel and conDate sit beside memIsMjf as con_* keys, but they get no null
	 * substitution. Their getters return null when the key is absent.
	 */
	@SerializedName("con_sublevel")
	public String conSubLevel;

	@SerializedName("con_date")
	public String conDate;

	@SerializedName("mem_address")
	public String memAddress;

	@SerializedName("mem_photo")
	public String memPhoto;

	@SerializedName("mem_spouse_dob")
	public String memSpouseDob;

	@SerializedName("mem_mobile")
	public String memMobile;

	@SerializedName("mem_fcmtoken")
	public String memFcmToken;

	@SerializedName("mem_spouse_bloodgroup")
	public String memSpouseBloodGroup;

	@SerializedName("mem_bloodgroup")
	public String memBloodGroup;

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("mem_website")
	public String memWebsite;

	@SerializedName("mem_anniversary")
	public String memAnniversary;

	@SerializedName("region_name")
	public String regionName;

	@SerializedName("mem_occupation")
	public String memOccupation;

	/**
	 * Some getter and setter names keep underscores, such as getClub1_no and getCon_date. Gson
	 * reads and writes the fields, not these methods, so renaming the methods does not affect
	 * parsing but does break their callers.
	 */
	public String getClub1(){
		return club1;
	}

	public String getClub1_no(){
		return club1No;
	}

	public String getClub2(){
		return club2;
	}

	public String getClub2_no(){
		return club2No;
	}

	public String getClubName(){
		return clubName;
	}

	public String getClubNo(){
		return clubNo;
	}

	public String getCon_date(){
		return conDate;
	}

	public String getCon_sublevel(){
		return conSubLevel;
	}

	public String getGatDistid(){
		return gatDistId;
	}

	public String getGatId(){
		return gatId;
	}

	public String getGatMemno(){
		return gatMemNo;
	}

	public String getGatRegionid(){
		return gatRegionId;
	}

	public String getGatTitle(){
		return gatTitle;
	}

	public String getGatYearid(){
		return gatYearId;
	}

	public String getGid(){
		return gid;
	}

	public String getLeoport_id(){
		return leoportId;
	}

	public String getLeoport_order(){
		return leoportOrder;
	}

	public String getLeoport_portfolioname(){
		return leoportPortfolioName;
	}

	public String getMemAddress(){
		return memAddress;
	}

	public String getMemAnniversary(){
		return memAnniversary;
	}

	public String getMemBloodgroup(){
		return memBloodGroup;
	}

	public String getMemDob(){
		return memDob;
	}

	public String getMemEmail(){
		return memEmail;
	}

	public String getMemFcmtoken(){
		return memFcmToken;
	}

	public String getMemHomephone(){
		return memHomePhone;
	}

	/**
	 * Replaces a null value with an empty string and stores it back, so the first call changes the
	 * object. For example, a record parsed without con_mainlevel returns "" here, and toString
	 * afterwards shows mem_ismjf = '' instead of null. Callers can compare the result with equals
	 * without a null check. A direct read of the public field before any call to this getter still
	 * sees null.
	 */
	public String getMemIsmjf() {
		if(memIsMjf == null){
			memIsMjf = "";
		}
		return memIsMjf;
	}

	public String getMemJoindate(){
		return memJoinDate;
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
		return memSpouseBloodGroup;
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

	public String getPortName(){
		return portName;
	}

	public String getRegionId(){
		return regionId;
	}

	public String getRegionName(){
		return regionName;
	}

	public String getYearName(){
		return yearName;
	}

	public String getZoneId(){
		return zoneId;
	}

	public String getZoneName(){
		return zoneName;
	}

	public void setClub1(String club1){
		this.club1 = club1;
	}

	public void setClub1_no(String club1No){
		this.club1No = club1No;
	}

	public void setClub2(String club2){
		this.club2 = club2;
	}

	public void setClub2_no(String club2No){
		this.club2No = club2No;
	}

	public void setClubName(String clubName){
		this.clubName = clubName;
	}

	public void setClubNo(String clubNo){
		this.clubNo = clubNo;
	}

	public void setCon_date(String conDate){
		this.conDate = conDate;
	}

	public void setCon_sublevel(String conSublevel){
		this.conSubLevel = conSublevel;
	}

	public void setGatDistid(String gatDistid){
		this.gatDistId = gatDistid;
	}

	public void setGatId(String gatId){
		this.gatId = gatId;
	}

	public void setGatMemno(String gatMemno){
		this.gatMemNo = gatMemno;
	}

	public void setGatRegionid(String gatRegionid){
		this.gatRegionId = gatRegionid;
	}

	public void setGatTitle(String gatTitle){
		this.gatTitle = gatTitle;
	}

	public void setGatYearid(String gatYearid){
		this.gatYearId = gatYearid;
	}

	public void setGid(String gid){
		this.gid = gid;
	}

	public void setLeoport_id(String leoportId){
		this.leoportId = leoportId;
	}

	public void setLeoport_order(String leoportOrder){
		this.leoportOrder = leoportOrder;
	}

	public void setLeoport_portfolioname(String leoportPortfolioname){
		this.leoportPortfolioName = leoportPortfolioname;
	}

	public void setMemAddress(String memAddress){
		this.memAddress = memAddress;
	}

	public void setMemAnniversary(String memAnniversary){
		this.memAnniversary = memAnniversary;
	}

	public void setMemBloodgroup(String memBloodgroup){
		this.memBloodGroup = memBloodgroup;
	}

	public void setMemDob(String memDob){
		this.memDob = memDob;
	}

	public void setMemEmail(String memEmail){
		this.memEmail = memEmail;
	}

	public void setMemFcmtoken(String memFcmtoken){
		this.memFcmToken = memFcmtoken;
	}

	public void setMemHomephone(String memHomephone){
		this.memHomePhone = memHomephone;
	}

	/**
	 * Passing null here is accepted; the next call to getMemIsmjf turns it into an empty string.
	 */
	public void setMemIsmjf(String memIsmjf){
		this.memIsMjf = memIsmjf;
	}

	public void setMemJoindate(String memJoindate){
		this.memJoinDate = memJoindate;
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
		this.memSpouseBloodGroup = memSpouseBloodgroup;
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

	public void setPortName(String portName){
		this.portName = portName;
	}

	public void setRegionId(String regionId){
		this.regionId = regionId;
	}

	public void setRegionName(String regionName){
		this.regionName = regionName;
	}

	public void setYearName(String yearName){
		this.yearName = yearName;
	}

	public void setZoneId(String zoneId){
		this.zoneId = zoneId;
	}

	public void setZoneName(String zoneName){
		this.zoneName = zoneName;
	}

	/**
	 * Lists 35 of the 43 fields. mem_type, gid, club1_no, club2_no, club1, club2, con_sublevel and
	 * con_date are left out, so they never appear in this output. It reads memIsMjf directly, so
	 * it prints null for a missing con_mainlevel unless getMemIsmjf or the setter has run first.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"region_id = '" + regionId + '\'' + 
			",zone_id = '" + zoneId + '\'' + 
			",mem_joindate = '" + memJoinDate + '\'' + 
			",mem_dob = '" + memDob + '\'' + 
			",mem_spouse_name = '" + memSpouseName + '\'' + 
			",mem_homephone = '" + memHomePhone + '\'' + 
			",mem_no = '" + memNo + '\'' + 
			",zone_name = '" + zoneName + '\'' + 
			",port_name = '" + portName + '\'' + 
			",club_name = '" + clubName + '\'' + 
			",mem_email = '" + memEmail + '\'' + 
			",mem_ismjf = '" + memIsMjf + '\'' + 
			",mem_address = '" + memAddress + '\'' + 
			",mem_photo = '" + memPhoto + '\'' + 
			",mem_spouse_dob = '" + memSpouseDob + '\'' + 
			",mem_mobile = '" + memMobile + '\'' + 
			",mem_fcmtoken = '" + memFcmToken + '\'' + 
			",mem_spouse_bloodgroup = '" + memSpouseBloodGroup + '\'' + 
			",mem_bloodgroup = '" + memBloodGroup + '\'' + 
			",mem_name = '" + memName + '\'' + 
			",mem_website = '" + memWebsite + '\'' + 
			",mem_anniversary = '" + memAnniversary + '\'' + 
			",region_name = '" + regionName + '\'' + 
			",mem_occupation = '" + memOccupation + '\'' + 
			",gat_id = '" + gatId + '\'' + 
			",gat_regionid = '" + gatRegionId + '\'' + 
			",gat_distid = '" + gatDistId + '\'' + 
			",gat_yearid = '" + gatYearId + '\'' + 
			",gat_memno = '" + gatMemNo + '\'' + 
			",club_no = '" + clubNo + '\'' + 
			",gat_title = '" + gatTitle + '\'' + 
			",year_name = '" + yearName + '\'' + 
			",leoport_id = '" + leoportId + '\'' + 
			",leoport_portfolioname = '" + leoportPortfolioName + '\'' + 
			",leoport_order = '" + leoportOrder + '\'' + 
			"}";
		}
}
