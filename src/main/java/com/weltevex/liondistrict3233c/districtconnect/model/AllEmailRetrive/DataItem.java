/*
 * Holds one member entry from an email-list response, with Gson filling each field from the JSON
 * key named in its @SerializedName annotation.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.AllEmailRetrive;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("con_mainlevel")
	public String con_mainlevel;

	@SerializedName("mem_no")
	public int memNo;

	@SerializedName("mem_email")
	public String memEmail;

	/**
	 * Sets only email, name and con_mainlevel; memNo stays at the int default of 0 unless setMemNo
	 * is called.
	 */
	public DataItem(String memEmail, String memName, String con_mainlevel) {
		this.memEmail = memEmail;
		this.memName = memName;
		this.con_mainlevel = con_mainlevel;
	}

	/**
	 * Replaces a null con_mainlevel with "" and stores it, so this getter never returns null and
	 * later direct reads of the field also see "".
	 */
	public String getCon_mainlevel() {
		if(con_mainlevel == null) {
			con_mainlevel = "";
		}

		return con_mainlevel;
	}

	public String getMemName(){
		return memName;
	}

	public int getMemNo(){
		return memNo;
	}

	public String getMemEmail(){
		return memEmail;
	}

	public void setMemName(String memName) {
		this.memName = memName;
	}

	public void setMemNo(int memNo) {
		this.memNo = memNo;
	}

	public void setMemEmail(String memEmail) {
		this.memEmail = memEmail;
	}

	/**
	 * Leaves out con_mainlevel, so two items that differ only in that value print the same.
	 */
	@Override
	public String toString(){
		return 
			"DataItem{" + 
			"mem_no = '" + memNo + '\'' + 
			",mem_email = '" + memEmail + '\'' + 
			",mem_name = '" + memName + '\'' + 
			"}";
		}
}
