/*
 * Maps one record with noti_* and year_* keys from JSON onto eleven public string fields. Each
 * @SerializedName gives the snake_case key Gson reads, and any key missing from the reply leaves
 * its field null. Getters and setters only read or write the fields, and toString prints all
 * eleven under their JSON key names.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.NotificationRetrive;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	/**
	 * Both noti_yearid and year_id are read; nothing here checks that the two agree.
	 */
	@SerializedName("noti_yearid")
	public String notiYearid;

	@SerializedName("is_active")
	public String isActive;

	/**
	 * Dates arrive as unparsed strings in the server's format, so sorting or comparing them as
	 * dates needs parsing by the caller.
	 */
	@SerializedName("noti_date")
	public String notiDate;

	@SerializedName("year_updateat")
	public String yearUpdateat;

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
	 * Held as text, like is_active, so a caller tests it by comparing strings rather than as a
	 * boolean.
	 */
	@SerializedName("year_iscurrent")
	public String yearIscurrent;

	public String getNotiYearid(){
		return notiYearid;
	}

	public String getIsActive(){
		return isActive;
	}

	public String getNotiDate(){
		return notiDate;
	}

	public String getYearUpdateat(){
		return yearUpdateat;
	}

	public String getNotiDesscription(){
		return notiDesscription;
	}

	public String getNotiDistid(){
		return notiDistid;
	}

	public String getYearId(){
		return yearId;
	}

	public String getNotiTitle(){
		return notiTitle;
	}

	public String getNotiId(){
		return notiId;
	}

	public String getYearName(){
		return yearName;
	}

	public String getYearIscurrent(){
		return yearIscurrent;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setNotiDate(String notiDate) {
		this.notiDate = notiDate;
	}

	public void setNotiDesscription(String notiDesscription) {
		this.notiDesscription = notiDesscription;
	}

	public void setNotiDistid(String notiDistid) {
		this.notiDistid = notiDistid;
	}

	public void setNotiId(String notiId) {
		this.notiId = notiId;
	}

	public void setNotiTitle(String notiTitle) {
		this.notiTitle = notiTitle;
	}

	public void setNotiYearid(String notiYearid) {
		this.notiYearid = notiYearid;
	}

	public void setYearId(String yearId) {
		this.yearId = yearId;
	}

	public void setYearIscurrent(String yearIscurrent) {
		this.yearIscurrent = yearIscurrent;
	}

	public void setYearName(String yearName) {
		this.yearName = yearName;
	}

	public void setYearUpdateat(String yearUpdateat) {
		this.yearUpdateat = yearUpdateat;
	}

	/**
	 * Output follows the declared field order and uses the JSON keys as labels; null fields print
	 * as null.
	 */
	@Override
 	public String toString(){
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
