/*
 * Holds the mobile, memno and email values of a contact reply, each kept as the String Gson reads
 * from the annotated key, or null when that key is absent.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.OtpSelectContact;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("mobile")
	public String mobile;

	@SerializedName("memno")
	public String memno;

	@SerializedName("email")
	public String email;

	public String getEmail(){
		return email;
	}

	public String getMemno(){
		return memno;
	}

	public String getMobile(){
		return mobile;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setMemno(String memno){
		this.memno = memno;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	@Override
 	public String toString(){
		// Includes the mobile and email values in its output.
		return 
			"Data{" + 
			"mobile = '" + mobile + '\'' + 
			",memno = '" + memno + '\'' + 
			",email = '" + email + '\'' + 
			"}";
		}
}
