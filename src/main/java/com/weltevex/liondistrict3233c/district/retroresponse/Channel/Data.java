/*
 * Holds the district name and the channel value, read by Gson from "dist_name" and
 * "dis_youtubechannel". Each stays null when its key is absent.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.Channel;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("dist_name")
	public String distName;

	/**
	 * Stored exactly as received, with no check on its format.
	 */
	@SerializedName("dis_youtubechannel")
	public String disYoutubechannel;

	public String getDisYoutubechannel(){
		return disYoutubechannel;
	}

	public String getDistName(){
		return distName;
	}

	public void setDisYoutubechannel(String disYoutubechannel){
		this.disYoutubechannel = disYoutubechannel;
	}

	public void setDistName(String distName){
		this.distName = distName;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"dist_name = '" + distName + '\'' + 
			",dis_youtubechannel = '" + disYoutubechannel + '\'' + 
			"}";
		}
}
