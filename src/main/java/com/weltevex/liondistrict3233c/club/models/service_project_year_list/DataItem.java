/*
 * Holds one year option decoded by Gson: an id and a display name, both kept as Strings from the
 * annotated keys.
 */
package com.weltevex.liondistrict3233c.club.models.service_project_year_list;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * The id is text, so ordering years by it compares strings, not numbers.
	 */
	@SerializedName("activity_yearid")
	public String activityYearid;

	@SerializedName("year_name")
	public String yearName;

	public String getActivityYearid(){
		return activityYearid;
	}

	public String getYearName(){
		return yearName;
	}

	public void setActivityYearid(String activityYearid) {
		this.activityYearid = activityYearid;
	}

	public void setYearName(String yearName) {
		this.yearName = yearName;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"activity_yearid = '" + activityYearid + '\'' + 
			",year_name = '" + yearName + '\'' + 
			"}";
		}
}
