package com.weltevex.liondistrict3233c.club.models.Activity_Details;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one photo of an activity. image_path is the file name to append to
 * LionsConstants.IMAGEACTIVITY_URL.
 */
public class PhotoItem{

	@SerializedName("image_path")
	public String imagePath;

	public String getImagePath(){
		return imagePath;
	}
}
