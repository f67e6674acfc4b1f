/*
 * Holds the reply to an activity save: Gson fills the three public fields from the JSON keys named
 * in the annotations, and callers read them through the getters.
 */
package com.weltevex.liondistrict3233c.club.models.Activity_Add_Edit_Responce;

import com.google.gson.annotations.SerializedName;

public class ActivityAddEditResponse{

	/**
	 * This is a primitive int, so a reply without this key leaves it at 0 rather than null.
	 */
	@SerializedName("activity_id")
	public int activityId;

	@SerializedName("message")
	public String message;

	@SerializedName("status")
	public boolean status;

	public int getActivityId(){
		return activityId;
	}

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"ActivityAddEditResponse{" + 
			"activity_id = '" + activityId + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
