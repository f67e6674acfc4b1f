/*
 * Holds the message, credit and status strings that Gson reads from a JSON reply; the getters and
 * setters only read and write the public fields.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.SmsInsert;

import com.google.gson.annotations.SerializedName;

public class SmsInsertResponse{

	@SerializedName("message")
	public String message;

	/**
	 * Kept as a string exactly as received, so callers must parse it themselves before doing any
	 * arithmetic on it.
	 */
	@SerializedName("credit")
	public String credit;

	@SerializedName("status")
	public String status;

	public String getCredit(){
		return credit;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

	public void setCredit(String credit){
		this.credit = credit;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(String status){
		this.status = status;
	}

	/**
	 * Fields are joined as they are, so an absent field prints as null inside its quotes.
	 */
	@Override
 	public String toString(){
		return 
			"SmsInsertResponse{" + 
			"message = '" + message + '\'' + 
			",credit = '" + credit + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
