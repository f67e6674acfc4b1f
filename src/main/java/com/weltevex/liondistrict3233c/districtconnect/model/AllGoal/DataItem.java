/*
 * Gson maps one JSON object onto this holder: each of its four String fields is bound by
 * @SerializedName to a snake_case key, and the getters and setters read and write them unchanged.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.AllGoal;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("lca_image")
	public String lcaImage;

	@SerializedName("cat_id")
	public String catId;

	@SerializedName("lca_id")
	public String lcaId;

	@SerializedName("lca_name")
	public String lcaName;

	public String getLcaImage(){
		return lcaImage;
	}

	public String getCatId(){
		return catId;
	}

	public String getLcaId(){
		return lcaId;
	}

	public String getLcaName(){
		return lcaName;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public void setLcaId(String lcaId) {
		this.lcaId = lcaId;
	}

	public void setLcaImage(String lcaImage) {
		this.lcaImage = lcaImage;
	}

	public void setLcaName(String lcaName) {
		this.lcaName = lcaName;
	}

	/**
	 * Labels each value with its JSON key; a field Gson left unset prints as the text null.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"lca_image = '" + lcaImage + '\'' + 
			",cat_id = '" + catId + '\'' + 
			",lca_id = '" + lcaId + '\'' + 
			",lca_name = '" + lcaName + '\'' + 
			"}";
		}
}
