/*
 * Holds one member entry whose getMemName builds the shown name by passing the raw name, the main
 * level and two empty strings to Helper.memberName.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.MemCount;

import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("mem_mobile")
	public String memMobile;

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("con_mainlevel")
	public String con_mainlevel;

	public String getMemMobile(){
		return memMobile;
	}

	public String getCon_mainlevel() {
		// Replaces a null level with an empty string and stores it, so Helper.memberName never
		// receives null here.
		if(con_mainlevel == null){
			return  con_mainlevel = "";
		}
		return con_mainlevel;
	}

	public String getMemName(){

		return Helper.memberName(memName,getCon_mainlevel(),"","");
	}

	public void setMemMobile(String memMobile) {
		this.memMobile = memMobile;
	}

	public void setMemName(String memName) {
		this.memName = memName;
	}

	/**
	 * Prints the raw mem_name rather than the result of getMemName, and leaves out con_mainlevel.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"mem_mobile = '" + memMobile + '\'' + 
			",mem_name = '" + memName + '\'' + 
			"}";
		}
}
