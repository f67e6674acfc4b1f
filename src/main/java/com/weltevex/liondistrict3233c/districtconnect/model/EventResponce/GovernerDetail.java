/*
 * Maps a JSON object with the gov_pin, gov_photo, mem_name and gov_slogan keys onto four public
 * string fields that Gson fills; the accessors read and write them directly, and toString prints
 * them under their JSON key names.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.EventResponce;

import com.google.gson.annotations.SerializedName;

public class GovernerDetail {

	@SerializedName("gov_pin")
	public String govPin;

	/**
	 * Kept exactly as sent; nothing here loads or checks it, and it stays null when the key is
	 * absent.
	 */
	@SerializedName("gov_photo")
	public String govPhoto;

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("gov_slogan")
	public String govSlogan;

	public String getGovPin(){
		return govPin;
	}

	public String getGovPhoto(){
		return govPhoto;
	}

	public String getMemName(){
		return memName;
	}

	public String getGovSlogan(){
		return govSlogan;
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

	public void setMemName(String memName) {
		this.memName = memName;
	}

	@Override
 	public String toString(){
		return 
			"GovernerDetail{" + 
			"gov_pin = '" + govPin + '\'' + 
			",gov_photo = '" + govPhoto + '\'' + 
			",mem_name = '" + memName + '\'' + 
			",gov_slogan = '" + govSlogan + '\'' + 
			"}";
		}
}
