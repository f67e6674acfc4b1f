/*
 * Holds one pledge. It is both a Gson target, whose JSON keys come from @SerializedName, and a
 * Room entity saved in the PledgeDataItem table. pledgeId is the primary key and also has a unique
 * index, so each server id maps to at most one stored row.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.AllPledge;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "PledgeDataItem",
        indices = {@Index(value = "pledgeId",
                unique = true)})
public class DataItem {

	@SerializedName("is_active")
	@ColumnInfo(name = "isActive")
	public String isActive;

	// With autoGenerate, Room assigns a new id when pledgeId is 0 on insert. An id parsed from
	// "pledge_id", such as 12, is stored as 12.
	@PrimaryKey(autoGenerate = true)
	@SerializedName("pledge_id")
	public int pledgeId;

	@SerializedName("pledge_title")
	@ColumnInfo(name = "pledgeTitle")
	public String pledgeTitle;

	// This field has no @ColumnInfo, so Room stores the flag in a column named view, after the
	// field.
	@SerializedName("is_view")
	public boolean view;

	public String getIsActive(){
		return isActive;
	}

	@SerializedName("pledge_description")
	@ColumnInfo(name = "pledgeDescription")
	public String pledgeDescription;

	public String getPledgeDescription(){
		return pledgeDescription;
	}

	public int getPledgeId(){
		return pledgeId;
	}

	public String getPledgeTitle(){
		return pledgeTitle;
	}

	public boolean isView(){
		return view;
	}

	public void setIsActive(String isActive){
		this.isActive = isActive;
	}

	public void setPledgeDescription(String pledgeDescription){
		this.pledgeDescription = pledgeDescription;
	}

	public void setPledgeId(int pledgeId){
		this.pledgeId = pledgeId;
	}

	public void setPledgeTitle(String pledgeTitle){
		this.pledgeTitle = pledgeTitle;
	}

	public void setView(boolean view){
		this.view = view;
	}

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
