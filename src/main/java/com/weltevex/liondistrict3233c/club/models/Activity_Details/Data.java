/*
 * Carries one activity's full record as decoded by Gson: each public field is filled from the JSON
 * key named in its annotation, and the photo list is decoded into PhotoItem objects. Every scalar,
 * including ids, counts, hours and money amounts, is a String holding the value as received, so
 * arithmetic or comparing ids as numbers first needs parsing. The getters and setters only read
 * and write the fields, which are public as well, and toString lists every field under its JSON
 * key.
 */
package com.weltevex.liondistrict3233c.club.models.Activity_Details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * Kept as text; a key missing from the JSON leaves this and the other String fields null.
	 */
	@SerializedName("activity_nomem")
	public String activityNomem;

	@SerializedName("activity_slug")
	public String activitySlug;

	@SerializedName("atype_id")
	public String atypeId;

	@SerializedName("activity_date")
	public String activityDate;

	@SerializedName("activity_nobenefited")
	public String activityNobenefited;

	/**
	 * Null when the photo key is absent, and possibly empty; the getter returns this same list
	 * object, so changes made through it show in this record.
	 */
	@SerializedName("photo")
	public List<PhotoItem> photo;

	@SerializedName("activity_description")
	public String activityDescription;

	@SerializedName("atype_name")
	public String atypeName;

	@SerializedName("club_name")
	public String clubName;

	/**
	 * The amount is kept exactly as sent, so its formatting is preserved; parse it before summing.
	 */
	@SerializedName("activity_fundraised")
	public String activityFundraised;

	@SerializedName("activity_hours")
	public String activityHours;

	@SerializedName("city_name")
	public String cityName;

	@SerializedName("activity_funddonated")
	public String activityFunddonated;

	@SerializedName("image_path")
	public String imagePath;

	/**
	 * This is a String here, while the add/edit reply types its activity id as an int, so matching
	 * the two needs a conversion.
	 */
	@SerializedName("activity_id")
	public String activityId;

	@SerializedName("image_id")
	public String imageId;

	@SerializedName("activity_title")
	public String activityTitle;

	@SerializedName("city_id")
	public String cityId;

	/**
	 * Likes arrive as text; changing the count means parsing it and writing back a String.
	 */
	@SerializedName("likes")
	public String likes;

	public String getActivityNomem(){
		return activityNomem;
	}

	public String getActivitySlug(){
		return activitySlug;
	}

	public String getAtypeId(){
		return atypeId;
	}

	public String getActivityDate(){
		return activityDate;
	}

	public String getActivityNobenefited(){
		return activityNobenefited;
	}

	public List<PhotoItem> getPhoto(){
		return photo;
	}

	public String getActivityDescription(){
		return activityDescription;
	}

	public String getAtypeName(){
		return atypeName;
	}

	public String getClubName(){
		return clubName;
	}

	public String getActivityFundraised(){
		return activityFundraised;
	}

	public String getActivityHours(){
		return activityHours;
	}

	public String getCityName(){
		return cityName;
	}

	public String getActivityFunddonated(){
		return activityFunddonated;
	}

	public String getImagePath(){
		return imagePath;
	}

	public String getActivityId(){
		return activityId;
	}

	public String getImageId(){
		return imageId;
	}

	public String getActivityTitle(){
		return activityTitle;
	}

	public String getCityId(){
		return cityId;
	}

	public String getLikes(){
		return likes;
	}

	/**
	 * Like the other setters, this assigns with no checks, so null or any text is accepted.
	 */
	public void setActivityNomem(String activityNomem) {
		this.activityNomem = activityNomem;
	}

	public void setActivitySlug(String activitySlug) {
		this.activitySlug = activitySlug;
	}

	public void setAtypeId(String atypeId) {
		this.atypeId = atypeId;
	}

	public void setActivityDate(String activityDate) {
		this.activityDate = activityDate;
	}

	public void setActivityNobenefited(String activityNobenefited) {
		this.activityNobenefited = activityNobenefited;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show here.
	 */
	public void setPhoto(List<PhotoItem> photo) {
		this.photo = photo;
	}

	public void setActivityDescription(String activityDescription) {
		this.activityDescription = activityDescription;
	}

	public void setAtypeName(String atypeName) {
		this.atypeName = atypeName;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setActivityFundraised(String activityFundraised) {
		this.activityFundraised = activityFundraised;
	}

	public void setActivityHours(String activityHours) {
		this.activityHours = activityHours;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setActivityFunddonated(String activityFunddonated) {
		this.activityFunddonated = activityFunddonated;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setLikes(String likes) {
		this.likes = likes;
	}

	/**
	 * Builds a readable dump with each value in quotes under its JSON key; null fields print as
	 * null, and the photo list prints through its own toString.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"activity_nomem = '" + activityNomem + '\'' + 
			",activity_slug = '" + activitySlug + '\'' + 
			",atype_id = '" + atypeId + '\'' + 
			",activity_date = '" + activityDate + '\'' + 
			",activity_nobenefited = '" + activityNobenefited + '\'' + 
			",photo = '" + photo + '\'' + 
			",activity_description = '" + activityDescription + '\'' + 
			",atype_name = '" + atypeName + '\'' + 
			",club_name = '" + clubName + '\'' + 
			",activity_fundraised = '" + activityFundraised + '\'' + 
			",activity_hours = '" + activityHours + '\'' + 
			",city_name = '" + cityName + '\'' + 
			",activity_funddonated = '" + activityFunddonated + '\'' + 
			",image_path = '" + imagePath + '\'' + 
			",activity_id = '" + activityId + '\'' + 
			",image_id = '" + imageId + '\'' + 
			",activity_title = '" + activityTitle + '\'' + 
			",city_id = '" + cityId + '\'' + 
			",likes = '" + likes + '\'' + 
			"}";
		}
}
