/*
 * Describes one entry of a list of service activities, decoded by Gson from the annotated JSON
 * keys into public String fields. It shares several fields with the detail record and adds a like
 * flag and a second image field. The getters, setters and toString only expose or print those
 * fields.
 */
package com.weltevex.liondistrict3233c.club.models.Service_Activity;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * This is separate from imagePath; the two come from different keys, and neither is derived
	 * from the other.
	 */
	@SerializedName("lca_image")
	public String lcaImage;

	/**
	 * The like flag is text, so checks on it compare strings; a missing key leaves it null, which
	 * matches no string value.
	 */
	@SerializedName("islike")
	public String islike;

	@SerializedName("image_path")
	public String imagePath;

	@SerializedName("activity_slug")
	public String activitySlug;

	@SerializedName("activity_id")
	public String activityId;

	@SerializedName("activity_date")
	public String activityDate;

	@SerializedName("activity_description")
	public String activityDescription;

	@SerializedName("club_name")
	public String clubName;

	@SerializedName("activity_title")
	public String activityTitle;

	/**
	 * The like count is also text, so updating it after a like means parsing, changing and storing
	 * a String again.
	 */
	@SerializedName("likes")
	public String likes;

	public String getLcaImage(){
		return lcaImage;
	}

	public String getIslike(){
		return islike;
	}

	public String getImagePath(){
		return imagePath;
	}

	public String getActivitySlug(){
		return activitySlug;
	}

	public String getActivityId(){
		return activityId;
	}

	public String getActivityDate(){
		return activityDate;
	}

	public String getActivityDescription(){
		return activityDescription;
	}

	public String getClubName(){
		return clubName;
	}

	public String getActivityTitle(){
		return activityTitle;
	}

	public String getLikes(){
		return likes;
	}

	public void setLcaImage(String lcaImage) {
		this.lcaImage = lcaImage;
	}

	/**
	 * Assigns without checks, like every setter here.
	 */
	public void setIslike(String islike) {
		this.islike = islike;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setActivitySlug(String activitySlug) {
		this.activitySlug = activitySlug;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setActivityDate(String activityDate) {
		this.activityDate = activityDate;
	}

	public void setActivityDescription(String activityDescription) {
		this.activityDescription = activityDescription;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}

	public void setLikes(String likes) {
		this.likes = likes;
	}

	/**
	 * Prints each field quoted under its JSON key; nulls appear as null.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"lca_image = '" + lcaImage + '\'' + 
			",islike = '" + islike + '\'' + 
			",image_path = '" + imagePath + '\'' + 
			",activity_slug = '" + activitySlug + '\'' + 
			",activity_id = '" + activityId + '\'' + 
			",activity_date = '" + activityDate + '\'' + 
			",activity_description = '" + activityDescription + '\'' + 
			",club_name = '" + clubName + '\'' + 
			",activity_title = '" + activityTitle + '\'' + 
			",likes = '" + likes + '\'' + 
			"}";
		}
}
