/*
 * Holds one schedule entry. Gson parses it from the keys in @SerializedName, and Room stores it in
 * the allschedules table, with schId as both primary key and unique index. The from and to values
 * stay raw strings, so no date or time parsing happens here.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "allschedules",
		indices = {@Index(value = "schId",
				unique = true)})
public class DataItem{

	// When schId is 0 on insert, Room picks the next id. A parsed "sch_id" of 3 is stored as 3.
	@PrimaryKey(autoGenerate = true)
	@SerializedName("sch_id")
	public int schId;

	@SerializedName("sch_from")
	@ColumnInfo(name = "schFrom")
	public String schFrom;

	@SerializedName("sch_to")
	@ColumnInfo(name = "schTo")
	public String schTo;

	@SerializedName("sch_desc")
	@ColumnInfo(name = "schDesc")
	public String schDesc;

	public String getSchDesc(){
		return schDesc;
	}

	public String getSchFrom(){
		return schFrom;
	}

	public int getSchId(){
		return schId;
	}

	public String getSchTo(){
		return schTo;
	}

	public void setSchDesc(String schDesc){
		this.schDesc = schDesc;
	}

	public void setSchFrom(String schFrom){
		this.schFrom = schFrom;
	}

	public void setSchId(int schId){
		this.schId = schId;
	}

	public void setSchTo(String schTo){
		this.schTo = schTo;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"sch_id = '" + schId + '\'' + 
			",sch_from = '" + schFrom + '\'' + 
			",sch_to = '" + schTo + '\'' + 
			",sch_desc = '" + schDesc + '\'' + 
			"}";
		}
}
