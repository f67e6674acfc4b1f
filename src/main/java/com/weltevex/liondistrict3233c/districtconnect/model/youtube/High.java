package com.weltevex.liondistrict3233c.districtconnect.model.youtube;

import com.google.gson.annotations.SerializedName;

/**
 * The "high" thumbnail of a search result. width and height are primitives, so a missing key
 * reads as 0.
 */
public class High{

	@SerializedName("url")
	public String url;

	@SerializedName("width")
	public int width;

	@SerializedName("height")
	public int height;

	public String getUrl(){
		return url;
	}

	public int getWidth(){
		return width;
	}

	public int getHeight(){
		return height;
	}

	@Override
 	public String toString(){
		return 
			"High{" + 
			"url = '" + url + '\'' + 
			",width = '" + width + '\'' + 
			",height = '" + height + '\'' + 
			"}";
		}
}
