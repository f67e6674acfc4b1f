package com.weltevex.liondistrict3233c.districtconnect.model.ActivityCategory;

import com.google.gson.annotations.SerializedName;

/**
 * One activity category. Goals point at it through the same cat_id, kept as text.
 */
public class DataItem{

	@SerializedName("cat_id")
	public String catId;

	@SerializedName("cat_name")
	public String catName;

	public String getCatId(){
		return catId;
	}

	public String getCatName(){
		return catName;
	}
}
