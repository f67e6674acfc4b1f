/*
 * Holds one club entry from a Gson-decoded reply: logo, email, website, name and slogan, all as
 * unchecked strings. CClubResponse carries a list of these, and the accessors only read and write
 * the fields.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.cClub;

import com.google.gson.annotations.SerializedName;

public class CCItem{

	/**
	 * Kept as a plain string; any loading of the logo is left to callers.
	 */
	@SerializedName("club_logo")
	public String clubLogo;

	@SerializedName("club_email")
	public String clubEmail;

	@SerializedName("club_website")
	public String clubWebsite;

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("club_slogan")
	public String clubSlogan;

	public String getClubEmail(){
		return clubEmail;
	}

	public String getClubLogo(){
		return clubLogo;
	}

	public String getClubName(){
		return clubName;
	}

	public String getClubSlogan(){
		return clubSlogan;
	}

	public String getClubWebsite(){
		return clubWebsite;
	}

	public void setClubEmail(String clubEmail){
		this.clubEmail = clubEmail;
	}

	public void setClubLogo(String clubLogo){
		this.clubLogo = clubLogo;
	}

	public void setClubName(String clubName){
		this.clubName = clubName;
	}

	public void setClubSlogan(String clubSlogan){
		this.clubSlogan = clubSlogan;
	}

	public void setClubWebsite(String clubWebsite){
		this.clubWebsite = clubWebsite;
	}

	/**
	 * Prints the five fields under their JSON keys, with unset ones as 'null', for example
	 * club_slogan = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"club_logo = '" + clubLogo + '\'' + 
			",club_email = '" + clubEmail + '\'' + 
			",club_website = '" + clubWebsite + '\'' + 
			",club_name = '" + clubName + '\'' + 
			",club_slogan = '" + clubSlogan + '\'' + 
			"}";
		}
}
