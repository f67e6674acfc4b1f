/*
 * Holds one resource entry. Gson maps it from JSON through the @SerializedName keys, and Room
 * stores it in the ResourcesDataItem table. resourceId is the primary key and also has a unique
 * index, so there is one stored row per id. The link and title are kept as plain strings with no
 * checks.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.AllResources;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "ResourcesDataItem",
		indices = {@Index(value = "resourceId",
				unique = true)})
public class DataItem {

	@SerializedName("is_active")
	@ColumnInfo(name = "isActive")
	public String isActive;

	// Room generates an id only when resourceId is 0 at insert. A parsed "resource_id" value such
	// as 7 is kept as 7.
	@PrimaryKey(autoGenerate = true)
	@SerializedName("resource_id")
	public int resourceId;

	@SerializedName("resource_link")
	@ColumnInfo(name = "resourceLink")
	public String resourceLink;

	@SerializedName("resource_title")
	@ColumnInfo(name = "resourceTitle")
	public String resourceTitle;

	// This field has no @ColumnInfo, so Room stores it in a column named after the field.
	@SerializedName("is_view")
	public boolean view;

	public String getIsActive(){
		return isActive;
	}

	public int getResourceId(){
		return resourceId;
	}

	public String getResourceLink(){
		return resourceLink;
	}

	public String getResourceTitle(){
		return resourceTitle;
	}

	public boolean isView(){
		return view;
	}

	public void setIsActive(String isActive){
		this.isActive = isActive;
	}

	public void setResourceId(int resourceId){
		this.resourceId = resourceId;
	}

	public void setResourceLink(String resourceLink){
		this.resourceLink = resourceLink;
	}

	public void setResourceTitle(String resourceTitle){
		this.resourceTitle = resourceTitle;
	}

	public void setView(boolean view){
		this.view = view;
	}

	@Override
	public String toString() {
		return "DataItem{" +
				"is_active = '" + isActive + '\'' +
				",resource_link = '" + resourceLink + '\'' +
				",resource_title = '" + resourceTitle + '\'' +
				",resource_id = '" + resourceId + '\'' +
				"}";
	}
}
