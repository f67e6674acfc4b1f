/*
 * Small nested object that Gson builds from the "port" key inside UserData, holding a name and a
 * level, both as plain strings.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.loginResponse;

import com.google.gson.annotations.SerializedName;

public class Port{

    @SerializedName("port_name")
    public String portName;

    /**
     * Kept as text; no numeric parsing happens, so any comparison on it is a string comparison.
     */
    @SerializedName("port_level")
    public String portLevel;

    public String getPortLevel(){
        return portLevel;
    }

    public String getPortName(){
        return portName;
    }

    public void setPortLevel(String portLevel) {
        this.portLevel = portLevel;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    /**
     * Both values print inside single quotes; a missing one shows as 'null'.
     */
    @Override
    public String toString(){
        return
                "Port{" +
                        "port_name = '" + portName + '\'' +
                        ",port_level = '" + portLevel + '\'' +
                        "}";
    }
}
