/*
 * Maps one event entry from a JSON reply onto public fields, with each @SerializedName giving the
 * exact, case-sensitive key Gson reads, such as Event_Title or DistEventID. Every value arrives as
 * a string, including dates, fees and the active flag, except readMore, which is a boolean.
 * Getters and setters are plain field access, and toString lists every field except readMore.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.EventResponce;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("Description")
	public String description;

	@SerializedName("Venue")
	public String venue;

	/**
	 * Held as text, so any arithmetic on the fee needs the caller to parse it.
	 */
	@SerializedName("RegFees")
	public String regFees;

	@SerializedName("DistrictID")
	public String districtID;

	/**
	 * Dates are kept as raw strings in whatever format the server sends; nothing here parses them,
	 * so ordering by date needs the caller to parse them first.
	 */
	@SerializedName("Posted_Date")
	public String postedDate;

	@SerializedName("Started_Date")
	public String startedDate;

	@SerializedName("LastModificationDate")
	public String lastModificationDate;

	@SerializedName("Event_Title")
	public String eventTitle;

	@SerializedName("End_Date")
	public String endDate;

	/**
	 * Stored as text rather than a boolean, so a check on it has to compare strings; it is null if
	 * the key is missing.
	 */
	@SerializedName("isActive")
	public String isActive;

	@SerializedName("Event_Photo")
	public String eventPhoto;

	@SerializedName("AddedMemberID")
	public String addedMemberID;

	@SerializedName("DistEventID")
	public String distEventID;

	/**
	 * The only non-string field; Gson leaves it false when the JSON has no readMore key, and
	 * setReadMore changes it after parsing.
	 */
	@SerializedName("readMore")
	public boolean readMore;

	public String getDescription(){
		return description;
	}

	public String getVenue(){
		return venue;
	}

	public String getRegFees(){
		return regFees;
	}

	public String getDistrictID(){
		return districtID;
	}

	public String getPostedDate(){
		return postedDate;
	}

	public String getStartedDate(){
		return startedDate;
	}

	public String getLastModificationDate(){
		return lastModificationDate;
	}

	public String getEventTitle(){
		return eventTitle;
	}

	public String getEndDate(){
		return endDate;
	}

	public String getIsActive(){
		return isActive;
	}

	public String getEventPhoto(){
		return eventPhoto;
	}

	public String getAddedMemberID(){
		return addedMemberID;
	}

	public String getDistEventID(){
		return distEventID;
	}

	public boolean isReadMore() {
		return readMore;
	}

	public void setAddedMemberID(String addedMemberID) {
		this.addedMemberID = addedMemberID;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDistEventID(String distEventID) {
		this.distEventID = distEventID;
	}

	public void setDistrictID(String districtID) {
		this.districtID = districtID;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setEventPhoto(String eventPhoto) {
		this.eventPhoto = eventPhoto;
	}

	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setLastModificationDate(String lastModificationDate) {
		this.lastModificationDate = lastModificationDate;
	}

	public void setPostedDate(String postedDate) {
		this.postedDate = postedDate;
	}

	public void setReadMore(boolean readMore) {
		this.readMore = readMore;
	}

	public void setRegFees(String regFees) {
		this.regFees = regFees;
	}

	public void setStartedDate(String startedDate) {
		this.startedDate = startedDate;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	/**
	 * Labels mix JSON key spellings and field names, and readMore is left out, so the string does
	 * not match the JSON form.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"description = '" + description + '\'' + 
			",venue = '" + venue + '\'' + 
			",regFees = '" + regFees + '\'' +
			",districtID = '" + districtID + '\'' +
			",posted_Date = '" + postedDate + '\'' +
			",started_Date = '" + startedDate + '\'' +
			",lastModificationDate = '" + lastModificationDate + '\'' +
			",event_Title = '" + eventTitle + '\'' +
			",end_Date = '" + endDate + '\'' +
			",isActive = '" + isActive + '\'' +
			",event_Photo = '" + eventPhoto + '\'' +
			",addedMemberID = '" + addedMemberID + '\'' +
			",distEventID = '" + distEventID + '\'' +
			"}";
		}
}
