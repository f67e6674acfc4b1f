/*
 * Carries one image entry from the gallery JSON: its path, own id, reference id, type and title
 * marker, all kept as strings exactly as sent. DataItem holds a list of these, and nothing here
 * checks or resolves the path.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery;

import com.google.gson.annotations.SerializedName;

public class ImagesItem{

	@SerializedName("image_path")
	public String imagePath;

	@SerializedName("image_refid")
	public String imageRefid;

	@SerializedName("image_id")
	public String imageId;

	/**
	 * Kept as a string, not a boolean, so whatever text the reply sends for the title marker is
	 * passed on unchanged.
	 */
	@SerializedName("image_istitle")
	public String imageIstitle;

	@SerializedName("image_type")
	public String imageType;

	public String getImageId(){
		return imageId;
	}

	public String getImageIstitle(){
		return imageIstitle;
	}

	public String getImagePath(){
		return imagePath;
	}

	public String getImageRefid(){
		return imageRefid;
	}

	public String getImageType(){
		return imageType;
	}

	public void setImageId(String imageId){
		this.imageId = imageId;
	}

	public void setImageIstitle(String imageIstitle){
		this.imageIstitle = imageIstitle;
	}

	public void setImagePath(String imagePath){
		this.imagePath = imagePath;
	}

	public void setImageRefid(String imageRefid){
		this.imageRefid = imageRefid;
	}

	public void setImageType(String imageType){
		this.imageType = imageType;
	}

	/**
	 * Lists all five fields under their JSON key names.
	 */
	@Override
 	public String toString(){
		return 
			"ImagesItem{" + 
			"image_path = '" + imagePath + '\'' + 
			",image_refid = '" + imageRefid + '\'' + 
			",image_id = '" + imageId + '\'' + 
			",image_istitle = '" + imageIstitle + '\'' + 
			",image_type = '" + imageType + '\'' + 
			"}";
		}
}
