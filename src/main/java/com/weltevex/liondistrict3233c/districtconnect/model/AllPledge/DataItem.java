/*
 * One pledge serves both as a Gson target for JSON and as a row in the Room table PledgeDataItem.
 * Room builds rows through the four-argument constructor and sets the remaining public fields
 * directly, while Gson fills fields by their @SerializedName keys.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.AllPledge;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The unique index on pledgeId repeats the primary key's uniqueness, so inserting a row whose id
 * already exists is a conflict.
 */
@Entity(tableName = "PledgeDataItem" , indices = {@Index( value = {"pledgeId"} , unique = true )})
public class DataItem{

	@ColumnInfo(name = "isActive")
	@SerializedName("is_active")
	public String isActive;

	// With autoGenerate, Room treats 0 as unset and assigns a new id on insert; a nonzero
	// pledge_id from JSON is kept as given.
	@PrimaryKey(autoGenerate = true)
	@SerializedName("pledge_id")
	public int pledgeId;

	@ColumnInfo(name ="pledgeTitle")
	@SerializedName("pledge_title")
	public String pledgeTitle;

	@ColumnInfo(name = "pledgeDescription")
	@SerializedName("pledge_description")
	public String pledgeDescription;

	@ColumnInfo(name = "pledgeDate")
	@SerializedName("pledge_date")
	public String pledgeDate;

	// Without @ColumnInfo, Room names this column after the field, isView, and stores the boolean
	// as an integer.
	@SerializedName("is_view")
	public boolean isView;

	@ColumnInfo(name = "pledgeIsRead")
	@SerializedName("pledge_is_read")
	public String pledgeIsRead;

	public DataItem(String pledgeTitle , String pledgeDescription , String pledgeDate , String pledgeIsRead) {
		this.pledgeTitle = pledgeTitle;
		this.pledgeDescription = pledgeDescription;
		this.pledgeDate = pledgeDate;
		this.pledgeIsRead = pledgeIsRead;
	}

	public String getIsActive(){
		return isActive;
	}

	public String getPledgeDate() {
		return pledgeDate;
	}

	public String getPledgeDescription() {
		return pledgeDescription;
	}

	public String getPledgeTitle() {
		return pledgeTitle;
	}

	public int getPledgeId(){
		return pledgeId;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setPledgeDate(String pledgeDate) {
		this.pledgeDate = pledgeDate;
	}

	public void setPledgeDescription(String pledgeDescription) {
		this.pledgeDescription = pledgeDescription;
	}

	public void setPledgeId(int pledgeId) {
		this.pledgeId = pledgeId;
	}

	public void setPledgeTitle(String pledgeTitle) {
		this.pledgeTitle = pledgeTitle;
	}

	public boolean isView() {
		return isView;
	}

	public void setView(boolean view) {
		isView = view;
	}

	public String getPledgeIsRead() {
		return pledgeIsRead;
	}

	public void setPledgeIsRead(String pledgeIsRead) {
		this.pledgeIsRead = pledgeIsRead;
	}

	// Prints only the active flag, id, title and description; date, read state and isView are left
	// out.
	@Override
 	public String toString(){
		return 
			"DataItem{" +
			"is_active = '" + isActive + '\'' + 
			",pledge_id = '" + pledgeId + '\'' + 
			",pledge_title = '" + pledgeTitle + '\'' + 
			",pledge_description = '" + pledgeDescription + '\'' + 
			"}";
		}
}
