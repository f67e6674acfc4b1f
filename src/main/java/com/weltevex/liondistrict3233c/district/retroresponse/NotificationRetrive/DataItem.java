/*
 * Holds one notification record as returned by the server, joined with fields of the year it
 * belongs to; Gson fills each public String field from the JSON key in its annotation, and the
 * getters and setters only read and write those fields. No value is parsed or checked, so dates,
 * flags and ids stay as the text the server sent.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.NotificationRetrive;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * noti_yearid and year_id are separate keys mapped to separate fields; nothing here checks
	 * that they agree.
	 */
	@SerializedName("noti_yearid")
	public String notiYearid;

	/**
	 * Kept as a String rather than a boolean, so whatever text the server sends is stored as is,
	 * and a missing key leaves it null.
	 */
	@SerializedName("is_active")
	public String isActive;

	@SerializedName("noti_date")
	public String notiDate;

	@SerializedName("year_updateat")
	public String yearUpdateat;

	/**
	 * The JSON key is spelled noti_desscription; changing the spelling here would stop Gson from
	 * filling this field.
	 */
	@SerializedName("noti_desscription")
	public String notiDesscription;

	@SerializedName("noti_distid")
	public String notiDistid;

	@SerializedName("year_id")
	public String yearId;

	@SerializedName("noti_title")
	public String notiTitle;

	@SerializedName("noti_id")
	public String notiId;

	@SerializedName("year_name")
	public String yearName;

	/**
	 * Stored as raw text like is_active, so any check on it is left to the caller.
	 */
	@SerializedName("year_iscurrent")
	public String yearIscurrent;

	public String getIsActive(){
		return isActive;
	}

	public String getNotiDate(){
		return notiDate;
	}

	public String getNotiDesscription(){
		return notiDesscription;
	}

	public String getNotiDistid(){
		return notiDistid;
	}

	public String getNotiId(){
		return notiId;
	}

	public String getNotiTitle(){
		return notiTitle;
	}

	public String getNotiYearid(){
		return notiYearid;
	}

	public String getYearId(){
		return yearId;
	}

	public String getYearIscurrent(){
		return yearIscurrent;
	}

	public String getYearName(){
		return yearName;
	}

	public String getYearUpdateat(){
		return yearUpdateat;
	}

	public void setIsActive(String isActive){
		this.isActive = isActive;
	}

	public void setNotiDate(String notiDate){
		this.notiDate = notiDate;
	}

	public void setNotiDesscription(String notiDesscription){
		this.notiDesscription = notiDesscription;
	}

	public void setNotiDistid(String notiDistid){
		this.notiDistid = notiDistid;
	}

	public void setNotiId(String notiId){
		this.notiId = notiId;
	}

	public void setNotiTitle(String notiTitle){
		this.notiTitle = notiTitle;
	}

	public void setNotiYearid(String notiYearid){
		this.notiYearid = notiYearid;
	}

	public void setYearId(String yearId){
		this.yearId = yearId;
	}

	public void setYearIscurrent(String yearIscurrent){
		this.yearIscurrent = yearIscurrent;
	}

	public void setYearName(String yearName){
		this.yearName = yearName;
	}

	public void setYearUpdateat(String yearUpdateat){
		this.yearUpdateat = yearUpdateat;
	}

	@Override
 	public String toString(){
		// Prints the fields in declaration order under their JSON keys.
		return 
			"DataItem{" + 
			"noti_yearid = '" + notiYearid + '\'' + 
			",is_active = '" + isActive + '\'' + 
			",noti_date = '" + notiDate + '\'' + 
			",year_updateat = '" + yearUpdateat + '\'' + 
			",noti_desscription = '" + notiDesscription + '\'' + 
			",noti_distid = '" + notiDistid + '\'' + 
			",year_id = '" + yearId + '\'' + 
			",noti_title = '" + notiTitle + '\'' + 
			",noti_id = '" + notiId + '\'' + 
			",year_name = '" + yearName + '\'' + 
			",year_iscurrent = '" + yearIscurrent + '\'' + 
			"}";
		}
}
