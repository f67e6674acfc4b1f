package com.weltevex.liondistrict3233c.districtconnect.model;

import com.google.gson.annotations.SerializedName;

/**
 * The region a Region Chairperson heads, sent under the login's "region" key.
 */
public class Region {

	@SerializedName("region_name")
	public String regionName;

	public String getRegionName(){
		return regionName;
	}

	@Override
 	public String toString(){
		return 
			"Region{" + 
			"region_name = '" + regionName + '\'' + 
			"}";
		}
}
