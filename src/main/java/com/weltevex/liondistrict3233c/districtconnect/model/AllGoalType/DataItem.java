/*
 * Gson fills this holder from one JSON object, matching each of its ten String fields to the key
 * named in its @SerializedName. The accessors pass values through unchanged, and toString echoes
 * them under those keys. No field is converted, so flag-like and numeric-looking values arrive as
 * text.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.AllGoalType;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("atype_isactive")
	public String atypeIsactive;

	@SerializedName("districtid")
	public String districtid;

	@SerializedName("atype_id")
	public String atypeId;

	@SerializedName("description")
	public String description;

	@SerializedName("atype_name")
	public String atypeName;

	@SerializedName("atype_label")
	public String atypeLabel;

	/**
	 * Unlike its neighbours, this key is camelCase; the annotation string must match the JSON key
	 * exactly, or the field stays null.
	 */
	@SerializedName("isDisplay")
	public String isDisplay;

	@SerializedName("yearid")
	public String yearid;

	@SerializedName("atype_ctype")
	public String atypeCtype;

	/**
	 * Kept as a String, so a caller that needs a number must parse it and handle null or
	 * non-numeric text itself.
	 */
	@SerializedName("points")
	public String points;

	public String getAtypeIsactive(){
		return atypeIsactive;
	}

	public String getDistrictid(){
		return districtid;
	}

	public String getAtypeId(){
		return atypeId;
	}

	public String getDescription(){
		return description;
	}

	public String getAtypeName(){
		return atypeName;
	}

	public String getAtypeLabel(){
		return atypeLabel;
	}

	public String getIsDisplay(){
		return isDisplay;
	}

	public String getYearid(){
		return yearid;
	}

	public String getAtypeCtype(){
		return atypeCtype;
	}

	public String getPoints(){
		return points;
	}

	public void setAtypeCtype(String atypeCtype) {
		this.atypeCtype = atypeCtype;
	}

	public void setAtypeId(String atypeId) {
		this.atypeId = atypeId;
	}

	public void setAtypeIsactive(String atypeIsactive) {
		this.atypeIsactive = atypeIsactive;
	}

	public void setAtypeLabel(String atypeLabel) {
		this.atypeLabel = atypeLabel;
	}

	public void setAtypeName(String atypeName) {
		this.atypeName = atypeName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDistrictid(String districtid) {
		this.districtid = districtid;
	}

	public void setIsDisplay(String isDisplay) {
		this.isDisplay = isDisplay;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public void setYearid(String yearid) {
		this.yearid = yearid;
	}

	/**
	 * Fields appear in declaration order, labelled with their JSON keys rather than the Java
	 * names; a null field prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"atype_isactive = '" + atypeIsactive + '\'' + 
			",districtid = '" + districtid + '\'' + 
			",atype_id = '" + atypeId + '\'' + 
			",description = '" + description + '\'' + 
			",atype_name = '" + atypeName + '\'' + 
			",atype_label = '" + atypeLabel + '\'' + 
			",isDisplay = '" + isDisplay + '\'' + 
			",yearid = '" + yearid + '\'' + 
			",atype_ctype = '" + atypeCtype + '\'' + 
			",points = '" + points + '\'' + 
			"}";
		}
}
