/*
 * Describes one gallery activity as Gson maps it from a JSON object: ids, date, title,
 * description, type name and club details as raw strings, plus the nested ImagesItem list. Dates
 * and ids stay unparsed, so callers convert them themselves. The accessors read and write the
 * fields with no checks or defaults.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem{

	@SerializedName("images")
	public List<ImagesItem> images;

	@SerializedName("activity_id")
	public String activityId;

	@SerializedName("activity_date")
	public String activityDate;

	@SerializedName("club_no")
	public String clubNo;

	@SerializedName("atype_name")
	public String atypeName;

	@SerializedName("activity_description")
	public String activityDescription;

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("activity_title")
	public String activityTitle;

	public String viewmore;

	public String getActivityDate(){
		return activityDate;
	}

	public String getActivityDescription(){
		return activityDescription;
	}

	public String getActivityId(){
		return activityId;
	}

	public String getActivityTitle(){
		return activityTitle;
	}

	public String getAtypeName(){
		return atypeName;
	}

	public String getClubName(){
		return clubName;
	}

	public String getClubNo(){
		return clubNo;
	}

	/**
	 * Returns the held list itself, not a copy, so changes made through it alter this object; it
	 * is null when the reply had no images key.
	 */
	public List<ImagesItem> getImages(){
		return images;
	}

	public String getViewmore() {
		return viewmore;
	}

	public void setActivityDate(String activityDate){
		this.activityDate = activityDate;
	}

	public void setActivityDescription(String activityDescription){
		this.activityDescription = activityDescription;
	}

	public void setActivityId(String activityId){
		this.activityId = activityId;
	}

	public void setActivityTitle(String activityTitle){
		this.activityTitle = activityTitle;
	}

	public void setAtypeName(String atypeName){
		this.atypeName = atypeName;
	}

	public void setClubName(String clubName){
		this.clubName = clubName;
	}

	public void setClubNo(String clubNo){
		this.clubNo = clubNo;
	}

	public void setImages(List<ImagesItem> images){
		this.images = images;
	}

	public void setViewmore(String viewmore) {
		this.viewmore = viewmore;
	}

	/**
	 * Nested images print through ImagesItem.toString inside the list brackets, as in images =
	 * '[ImagesItem{...}]'. A missing key shows as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"images = '" + images + '\'' + 
			",activity_id = '" + activityId + '\'' + 
			",activity_date = '" + activityDate + '\'' + 
			",club_no = '" + clubNo + '\'' + 
			",atype_name = '" + atypeName + '\'' + 
			",activity_description = '" + activityDescription + '\'' + 
			",club_name = '" + clubName + '\'' + 
			",activity_title = '" + activityTitle + '\'' + 
			"}";
		}
}
