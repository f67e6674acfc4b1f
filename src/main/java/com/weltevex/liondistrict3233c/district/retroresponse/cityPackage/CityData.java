/*
 * Holds one city as Gson decodes it: id, name and coordinates. Latitude and longitude arrive as
 * strings, so a caller must parse them, for example with Double.parseDouble, before any map or
 * distance use. The caller must also handle null or non-numeric text.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.cityPackage;

import com.google.gson.annotations.SerializedName;

public class CityData {

	@SerializedName("city_lat")
	public String cityLat;

	@SerializedName("city_name")
	public String cityName;

	@SerializedName("city_lng")
	public String cityLng;

	@SerializedName("city_id")
	public String cityId;

	public String getCityId(){
		return cityId;
	}

	public String getCityLat(){
		return cityLat;
	}

	public String getCityLng(){
		return cityLng;
	}

	public String getCityName(){
		return cityName;
	}

	public void setCityId(String cityId){
		this.cityId = cityId;
	}

	public void setCityLat(String cityLat){
		this.cityLat = cityLat;
	}

	public void setCityLng(String cityLng){
		this.cityLng = cityLng;
	}

	public void setCityName(String cityName){
		this.cityName = cityName;
	}

	/**
	 * Shows the four fields under their JSON keys.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"city_lat = '" + cityLat + '\'' + 
			",city_name = '" + cityName + '\'' + 
			",city_lng = '" + cityLng + '\'' + 
			",city_id = '" + cityId + '\'' + 
			"}";
		}
}
