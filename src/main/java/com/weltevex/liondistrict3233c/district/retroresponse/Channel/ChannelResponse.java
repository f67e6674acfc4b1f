/*
 * Gson target for a channel reply whose "data" is a single Data object, not a list, paired with a
 * "status" flag. Unlike the list envelopes, it has no "message" field.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.Channel;

import com.google.gson.annotations.SerializedName;

public class ChannelResponse {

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
			"ChannelResponse{" + 
			"data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
