/*
 * Holds one club entry that Gson fills from the JSON key named in each field's @SerializedName
 * annotation. A key missing from the input leaves its field null. Every value stays a String,
 * including the establishment date and the member count, so a caller that needs a number or a date
 * must parse it.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.clubResponse;

import com.google.gson.annotations.SerializedName;

public class ClubItem{

	@SerializedName("club_est_date")
	public String clubEstDate;

	@SerializedName("club_id")
	public String clubId;

	@SerializedName("club_logo")
	public String clubLogo;

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("club_no")
	public String clubNo;

	/**
	 * Kept as text, so a count of 25 arrives and is returned as "25", not as an int.
	 */
	@SerializedName("total_member")
	public String totalMember;

	public String getClubEstDate(){
		return clubEstDate;
	}

	public String getClubId(){
		return clubId;
	}

	public String getClubLogo(){
		return clubLogo;
	}

	public String getClubName(){
		return clubName;
	}

	public String getClubNo(){
		return clubNo;
	}

	public String getTotalMember(){
		return totalMember;
	}

	public void setClubEstDate(String clubEstDate) {
		this.clubEstDate = clubEstDate;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	public void setClubLogo(String clubLogo) {
		this.clubLogo = clubLogo;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setClubNo(String clubNo) {
		this.clubNo = clubNo;
	}

	public void setTotalMember(String totalMember) {
		this.totalMember = totalMember;
	}

	/**
	 * Field values are joined as they are, so a null logo prints as club_logo = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"club_logo = '" + clubLogo + '\'' + 
			",club_est_date = '" + clubEstDate + '\'' + 
			",club_id = '" + clubId + '\'' + 
			",club_no = '" + clubNo + '\'' + 
			",total_member = '" + totalMember + '\'' + 
			",club_name = '" + clubName + '\'' + 
			"}";
		}
}
