/*
 * Holds one activity type as Gson decodes it, with each public String field filled from the
 * annotated JSON key, plus getters, setters and a toString that echoes the JSON key names.
 */
package com.weltevex.liondistrict3233c.club.models.Service_Activity_Type;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * The active flag is text, not a boolean, so a test of it must compare strings; if the key is
	 * absent, it is null.
	 */
	@SerializedName("atype_isactive")
	public String atypeIsactive;

	/**
	 * This uses the same key as the detail record's atypeId, and both are Strings, so the two can
	 * be matched directly.
	 */
	@SerializedName("atype_id")
	public String atypeId;

	@SerializedName("atype_name")
	public String atypeName;

	@SerializedName("atype_label")
	public String atypeLabel;

	@SerializedName("atype_ctype")
	public String atypeCtype;

	public String getAtypeIsactive(){
		return atypeIsactive;
	}

	public String getAtypeId(){
		return atypeId;
	}

	public String getAtypeName(){
		return atypeName;
	}

	public String getAtypeLabel(){
		return atypeLabel;
	}

	public String getAtypeCtype(){
		return atypeCtype;
	}

	public void setAtypeIsactive(String atypeIsactive) {
		this.atypeIsactive = atypeIsactive;
	}

	public void setAtypeId(String atypeId) {
		this.atypeId = atypeId;
	}

	public void setAtypeName(String atypeName) {
		this.atypeName = atypeName;
	}

	public void setAtypeLabel(String atypeLabel) {
		this.atypeLabel = atypeLabel;
	}

	public void setAtypeCtype(String atypeCtype) {
		this.atypeCtype = atypeCtype;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"atype_isactive = '" + atypeIsactive + '\'' + 
			",atype_id = '" + atypeId + '\'' + 
			",atype_name = '" + atypeName + '\'' + 
			",atype_label = '" + atypeLabel + '\'' + 
			",atype_ctype = '" + atypeCtype + '\'' + 
			"}";
		}
}
