/*
 * Maps a JSON object with mobile, memno and email keys onto three public strings that Gson fills;
 * each getter and setter reads or writes one field, and any key the reply lacks stays null.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.OtpSelectContact;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("mobile")
	public String mobile;

	@SerializedName("memno")
	public String memno;

	@SerializedName("email")
	public String email;

	public String getMobile(){
		return mobile;
	}

	public String getMemno(){
		return memno;
	}

	public String getEmail(){
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMemno(String memno) {
		this.memno = memno;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"mobile = '" + mobile + '\'' + 
			",memno = '" + memno + '\'' + 
			",email = '" + email + '\'' + 
			"}";
		}
}
