/*
 * Gson target for the id object nested inside each result entry, holding a kind string plus
 * channelId, videoId and playlistId. Any of the three ids that is missing from the JSON stays
 * null, so callers should null-check the one they read.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.youtube;

import com.google.gson.annotations.SerializedName;

public class Id{

	@SerializedName("kind")
	public String kind;

	@SerializedName("channelId")
	public String channelId;

	@SerializedName("videoId")
	public String videoId;

	@SerializedName("playlistId")
	public String playlistId;

	public String getChannelId(){
		return channelId;
	}

	public String getKind(){
		return kind;
	}

	public String getPlaylistId(){
		return playlistId;
	}

	public String getVideoId(){
		return videoId;
	}

	public void setChannelId(String channelId){
		this.channelId = channelId;
	}

	public void setKind(String kind){
		this.kind = kind;
	}

	public void setPlaylistId(String playlistId){
		this.playlistId = playlistId;
	}

	public void setVideoId(String videoId){
		this.videoId = videoId;
	}

	/**
	 * Prints all four fields quoted, and absent ones appear as null. ItemsItem.toString embeds
	 * this string.
	 */
	@Override
 	public String toString(){
		return 
			"Id{" + 
			"kind = '" + kind + '\'' + 
			",channelId = '" + channelId + '\'' + 
			",videoId = '" + videoId + '\'' + 
			",playlistId = '" + playlistId + '\'' + 
			"}";
		}
}
