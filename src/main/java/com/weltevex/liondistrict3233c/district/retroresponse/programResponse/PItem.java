/*
 * Holds one program entry that Gson reads from a JSON object. Each annotated field takes the value
 * of the snake_case key named in its annotation, and a viewMore field has no annotation.
 * ProgramResponse keeps a list of these under its data key. Every value is held as a String, ids
 * and dates included. The getters and setters read and write the same public fields, so both ways
 * of access see one value.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.programResponse;

import com.google.gson.annotations.SerializedName;

public class PItem{

	@SerializedName("prog_desc")
	public String progDesc;

	@SerializedName("prog_type")
	public String progType;

	@SerializedName("prog_yearid")
	public String progYearId;

	@SerializedName("prog_date")
	public String progDate;

	/**
	 * The year_* keys are read from the same flat JSON object as the prog_* keys. A nested object
	 * under any of these keys would not fit a String field, and Gson would fail the parse.
	 */
	@SerializedName("year_updateat")
	public String yearUpdateAt;

	@SerializedName("year_id")
	public String yearId;

	@SerializedName("prog_name")
	public String progName;

	@SerializedName("prog_photo")
	public String progPhoto;

	@SerializedName("prog_id")
	public String progId;

	@SerializedName("year_name")
	public String yearName;

	@SerializedName("year_iscurrent")
	public String yearIsCurrent;

	/**
	 * This field has no annotation, so under Gson's default field naming the JSON key must be
	 * viewMore itself. When that key is absent, the field stays null until setViewmore is called.
	 */
	public String viewMore;

	public String getProgDate(){
		return progDate;
	}

	public String getProgDesc(){
		return progDesc;
	}

	public String getProgId(){
		return progId;
	}

	public String getProgName(){
		return progName;
	}

	public String getProgPhoto(){
		return progPhoto;
	}

	public String getProgType(){
		return progType;
	}

	public String getProgYearid(){
		return progYearId;
	}

	public String getViewmore() {
		return viewMore;
	}

	public String getYearId(){
		return yearId;
	}

	public String getYearIscurrent(){
		return yearIsCurrent;
	}

	public String getYearName(){
		return yearName;
	}

	public String getYearUpdateat(){
		return yearUpdateAt;
	}

	public void setProgDate(String progDate){
		this.progDate = progDate;
	}

	public void setProgDesc(String progDesc){
		this.progDesc = progDesc;
	}

	public void setProgId(String progId){
		this.progId = progId;
	}

	public void setProgName(String progName){
		this.progName = progName;
	}

	public void setProgPhoto(String progPhoto){
		this.progPhoto = progPhoto;
	}

	public void setProgType(String progType){
		this.progType = progType;
	}

	public void setProgYearid(String progYearId){
		this.progYearId = progYearId;
	}

	public void setViewmore(String viewmore){
		this.viewMore = viewmore;
	}

	public void setYearId(String yearId){
		this.yearId = yearId;
	}

	public void setYearIscurrent(String yearIscurrent){
		this.yearIsCurrent = yearIscurrent;
	}

	public void setYearName(String yearName){
		this.yearName = yearName;
	}

	public void setYearUpdateat(String yearUpdateat){
		this.yearUpdateAt = yearUpdateat;
	}

	/**
	 * The output is labelled DataItem rather than PItem and leaves out viewMore. It lists the
	 * other eleven fields under their JSON key names.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"prog_desc = '" + progDesc + '\'' + 
			",prog_type = '" + progType + '\'' + 
			",prog_yearid = '" + progYearId + '\'' +
			",prog_date = '" + progDate + '\'' +
			",year_updateat = '" + yearUpdateAt + '\'' +
			",year_id = '" + yearId + '\'' + 
			",prog_name = '" + progName + '\'' + 
			",prog_photo = '" + progPhoto + '\'' + 
			",prog_id = '" + progId + '\'' + 
			",year_name = '" + yearName + '\'' + 
			",year_iscurrent = '" + yearIsCurrent + '\'' + 
			"}";
		}
}
