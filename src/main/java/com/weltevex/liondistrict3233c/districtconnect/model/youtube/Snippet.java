/*
 * Gson model of the snippet object in one YouTube search result. Each field is filled from the
 * JSON key named in its @SerializedName, so a Java field can be renamed freely, but changing the
 * annotation text breaks the mapping. A key missing from the response leaves its field null.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.youtube;

import com.google.gson.annotations.SerializedName;

/**
 * The snippet of a search result. publishedAt stays the raw timestamp text.
 */
public class Snippet{

	@SerializedName("publishedAt")
	public String publishedAt;

	@SerializedName("channelId")
	public String channelId;

	@SerializedName("title")
	public String title;

	@SerializedName("description")
	public String description;

	/**
	 * Nested object holding the thumbnail sizes. It is null when the key is absent, so code that
	 * reaches a thumbnail URL through it has to check first.
	 */
	@SerializedName("thumbnails")
	public Thumbnails thumbnails;

	@SerializedName("channelTitle")
	public String channelTitle;

	@SerializedName("liveBroadcastContent")
	public String liveBroadcastContent;

	public String getPublishedAt(){
		return publishedAt;
	}

	public String getChannelId(){
		return channelId;
	}

	public String getTitle(){
		return title;
	}

	public String getDescription(){
		return description;
	}

	public Thumbnails getThumbnails(){
		return thumbnails;
	}

	public String getChannelTitle(){
		return channelTitle;
	}

	public String getLiveBroadcastContent(){
		return liveBroadcastContent;
	}

	/**
	 * String concatenation prints a null field as the text null, so a partly filled snippet still
	 * formats.
	 */
	@Override
 	public String toString(){
		return 
			"Snippet{" + 
			"publishedAt = '" + publishedAt + '\'' + 
			",channelId = '" + channelId + '\'' + 
			",title = '" + title + '\'' + 
			",description = '" + description + '\'' + 
			",thumbnails = '" + thumbnails + '\'' + 
			",channelTitle = '" + channelTitle + '\'' + 
			",liveBroadcastContent = '" + liveBroadcastContent + '\'' + 
			"}";
		}
}
