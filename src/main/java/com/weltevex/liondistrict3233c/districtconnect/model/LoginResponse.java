/*
 * Holds a login reply whose JSON keys era_tkn, message, status and user_data are bound to
 * camelCase fields through Gson's @SerializedName, with plain accessors and a toString listing all
 * four values.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse{

	@SerializedName("era_tkn")
	public String eraTkn;

	@SerializedName("message")
	public String message;

	/**
	 * A primitive, so a reply without a status key leaves it false, never null.
	 */
	@SerializedName("status")
	public boolean status;

	@SerializedName("user_data")
	public UserData userData;

	public String getEraTkn(){
		return eraTkn;
	}

	public String getMessage(){
		return message;
	}

	public UserData getUserData(){
		return userData;
	}

	public boolean isStatus(){
		return status;
	}

	public void setEraTkn(String eraTkn){
		this.eraTkn = eraTkn;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	public void setUserData(UserData userData){
		this.userData = userData;
	}

	@Override
 	public String toString(){
		return 
			"LoginResponse{" + 
			"user_data = '" + userData + '\'' + 
			",message = '" + message + '\'' + 
			",era_tkn = '" + eraTkn + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
