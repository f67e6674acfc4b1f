/*
 * Wraps a contact reply: one Data object and a status flag, with no message field.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.OtpSelectContact;

import com.google.gson.annotations.SerializedName;

public class OtpContactResponse{

	/**
	 * Null when the reply has no data key, so check it before calling its getters.
	 */
	@SerializedName("data")
	public Data data;

	@SerializedName("status")
	public boolean status;

	public Data getData(){
		return data;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(Data data){
		this.data = data;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"OtpContactResponse{" + 
			"data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
