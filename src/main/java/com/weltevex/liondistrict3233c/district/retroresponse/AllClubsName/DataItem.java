/*
 * Holds one club entry from the ClubsModel data list, with the number and name Gson reads from
 * club_no and club_name. toString prints both under those JSON key names.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.AllClubsName;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("club_no")
	public String clubNo;

	@SerializedName("club_name")
	public String clubName;

	public String getClubName() {
		return clubName;
	}

	public String getClubNo() {
		return clubNo;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setClubNo(String clubNo) {
		this.clubNo = clubNo;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" +
			"club_no = '" + clubNo + '\'' + 
			",club_name = '" + clubName + '\'' + 
			"}";
		}
}
