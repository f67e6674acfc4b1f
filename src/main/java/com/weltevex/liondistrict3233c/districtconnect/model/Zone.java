package com.weltevex.liondistrict3233c.districtconnect.model;

import com.google.gson.annotations.SerializedName;

/**
 * The zone a Zone Chairperson heads, sent under the login's "zone" key.
 */
public class Zone {

	@SerializedName("zone_name")
	public String zoneName;

	public String getZoneName(){
		return zoneName;
	}

	@Override
 	public String toString(){
		return 
			"Zone{" + 
			"zone_name = '" + zoneName + '\'' + 
			"}";
		}
}
