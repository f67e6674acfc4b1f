/*
 * Holds one member search hit, pairing a member's name and number with a club number and name, all
 * kept as Strings exactly as Gson reads them from the annotated JSON keys.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.MemberSearch;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * Fields absent from the reply stay null; Gson sets them directly, bypassing the setters.
	 */
	@SerializedName("mem_name")
	public String memName;

	@SerializedName("mem_no")
	public String memNo;

	@SerializedName("club_no")
	public String clubNo;

	@SerializedName("club_name")
	public String clubName;

	public String getClubName(){
		return clubName;
	}

	public String getClubNo(){
		return clubNo;
	}

	public String getMemName(){
		return memName;
	}

	public String getMemNo(){
		return memNo;
	}

	public void setClubName(String clubName){
		this.clubName = clubName;
	}

	public void setClubNo(String clubNo){
		this.clubNo = clubNo;
	}

	public void setMemName(String memName){
		this.memName = memName;
	}

	public void setMemNo(String memNo){
		this.memNo = memNo;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"mem_name = '" + memName + '\'' + 
			",mem_no = '" + memNo + '\'' + 
			",club_no = '" + clubNo + '\'' + 
			",club_name = '" + clubName + '\'' + 
			"}";
		}
}
