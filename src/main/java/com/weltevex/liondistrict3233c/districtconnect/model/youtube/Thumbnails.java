/*
 * Gson target for a thumbnails object, holding one nested object under each of the keys medium,
 * default and high. Any size absent from the JSON stays null.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.youtube;

import com.google.gson.annotations.SerializedName;

public class Thumbnails{

	@SerializedName("medium")
	public Medium medium;

	/**
	 * The JSON key default is a Java keyword, so the field takes another name and SerializedName
	 * maps it back to default.
	 */
	@SerializedName("default")
	public JsonMemberDefault jsonMemberDefault;

	@SerializedName("high")
	public High high;

	public High getHigh(){
		return high;
	}

	public JsonMemberDefault getJsonMemberDefault(){
		return jsonMemberDefault;
	}

	public Medium getMedium(){
		return medium;
	}

	public void setHigh(High high){
		this.high = high;
	}

	public void setJsonMemberDefault(JsonMemberDefault jsonMemberDefault){
		this.jsonMemberDefault = jsonMemberDefault;
	}

	public void setMedium(Medium medium){
		this.medium = medium;
	}

	/**
	 * Labels follow the JSON keys, so the field printed as default is jsonMemberDefault.
	 */
	@Override
 	public String toString(){
		return 
			"Thumbnails{" + 
			"default = '" + jsonMemberDefault + '\'' + 
			",high = '" + high + '\'' + 
			",medium = '" + medium + '\'' + 
			"}";
		}
}
