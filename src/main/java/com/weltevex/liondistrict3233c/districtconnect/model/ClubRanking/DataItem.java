package com.weltevex.liondistrict3233c.districtconnect.model.ClubRanking;

import com.google.gson.annotations.SerializedName;

/**
 * One ranking group. Its group_id is what ranking/club_by_rankinggroup takes to list the clubs.
 */
public class DataItem{

	@SerializedName("group_id")
	public String groupId;

	@SerializedName("group_name")
	public String groupName;

	public String getGroupId(){
		return groupId;
	}

	public String getGroupName(){
		return groupName;
	}
}
