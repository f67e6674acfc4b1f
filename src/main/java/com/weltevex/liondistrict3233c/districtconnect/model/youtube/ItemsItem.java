/*
 * Gson target for one entry of YoutubeResponse's items list. It holds kind and etag strings plus a
 * nested Snippet and Id, which Gson builds from the matching nested JSON objects. If either object
 * is absent, its field stays null.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.youtube;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	@SerializedName("snippet")
	public Snippet snippet;

	@SerializedName("kind")
	public String kind;

	@SerializedName("etag")
	public String etag;

	@SerializedName("id")
	public Id id;

	public Snippet getSnippet(){
		return snippet;
	}

	public String getEtag(){
		return etag;
	}

	public String getKind(){
		return kind;
	}

	public Id getId(){
		return id;
	}

	public void setSnippet(Snippet snippet){
		this.snippet = snippet;
	}

	public void setEtag(String etag){
		this.etag = etag;
	}

	public void setKind(String kind){
		this.kind = kind;
	}

	public void setId(Id id){
		this.id = id;
	}

	/**
	 * The nested snippet and id are rendered through their own toString methods, so the Id's four
	 * fields appear inside this string. A missing object prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"ItemsItem{" + 
			"snippet = '" + snippet + '\'' + 
			",kind = '" + kind + '\'' + 
			",etag = '" + etag + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
