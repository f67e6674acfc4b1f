/*
 * Binds the JSON keys port_level and port_name to camelCase fields through Gson's @SerializedName,
 * with plain accessors.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.google.gson.annotations.SerializedName;

public class Port {

	@SerializedName("port_level")
	public String portLevel;

	@SerializedName("port_name")
	public String portName;

	public String getPortLevel(){
		return portLevel;
	}

	public String getPortName(){
		return portName;
	}

	public void setPortLevel(String portLevel){
		this.portLevel = portLevel;
	}

	public void setPortName(String portName){
		this.portName = portName;
	}

	@Override
 	public String toString(){
		return 
			"Port{" + 
			"port_name = '" + portName + '\'' + 
			",port_level = '" + portLevel + '\'' + 
			"}";
		}
}
