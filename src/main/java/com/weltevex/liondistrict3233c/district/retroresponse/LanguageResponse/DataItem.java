/*
 * Holds one language entry. Gson parses it from the @SerializedName keys, and Room stores it in
 * the LanguageDataItem table, where flagsalutationId is both primary key and unique index. The
 * language and description are plain strings with no checks.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "LanguageDataItem",
        indices = {@Index(value = "flagsalutationId",
                unique = true)})
public class DataItem {

	// Room assigns an id only if flagsalutationId is 0 at insert. A parsed "flagsalutation_id" of
	// 2 is kept as 2.
	@PrimaryKey(autoGenerate = true)
	@SerializedName("flagsalutation_id")
	public int flagsalutationId;

	@SerializedName("flagsalutation_lang")
	@ColumnInfo(name = "flagsalutationLang")
	public String flagsalutationLang;

	@SerializedName("flagsalutation_desc")
	@ColumnInfo(name = "flagsalutationDesc")
	public String flagsalutationDesc;

	// This field has no @ColumnInfo, so Room uses the field name view for its column. toString
	// leaves it out.
	@SerializedName("is_view")
	public boolean view;

	public String getFlagsalutationDesc(){
		return flagsalutationDesc;
	}

	public int getFlagsalutationId(){
		return flagsalutationId;
	}

	public String getFlagsalutationLang(){
		return flagsalutationLang;
	}

	public boolean isView(){
		return view;
	}

	public void setFlagsalutationDesc(String flagsalutationDesc){
		this.flagsalutationDesc = flagsalutationDesc;
	}

	public void setFlagsalutationId(int flagsalutationId){
		this.flagsalutationId = flagsalutationId;
	}

	public void setFlagsalutationLang(String flagsalutationLang){
		this.flagsalutationLang = flagsalutationLang;
	}

	public void setView(boolean view){
		this.view = view;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"flagsalutation_id = '" + flagsalutationId + '\'' + 
			",flagsalutation_lang = '" + flagsalutationLang + '\'' + 
			",flagsalutation_desc = '" + flagsalutationDesc + '\'' + 
			"}";
		}
}
