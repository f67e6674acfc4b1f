/*
 * Holds one row of a club points list that Gson fills by matching the club_name, club_no and
 * total_points keys to the public fields; the accessors and toString only read or write these
 * three strings.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.ClubRankingGroup;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("club_no")
	public String clubNo;

	/**
	 * Kept as text, so ranking by points means parsing it to a number first; it stays null when
	 * the key is absent.
	 */
	@SerializedName("total_points")
	public String totalPoints;

	public String getClubName(){
		return clubName;
	}

	public String getClubNo(){
		return clubNo;
	}

	public String getTotalPoints(){
		return totalPoints;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setClubNo(String clubNo) {
		this.clubNo = clubNo;
	}

	public void setTotalPoints(String totalPoints) {
		this.totalPoints = totalPoints;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"total_points = '" + totalPoints + '\'' + 
			",club_no = '" + clubNo + '\'' + 
			",club_name = '" + clubName + '\'' + 
			"}";
		}
}
