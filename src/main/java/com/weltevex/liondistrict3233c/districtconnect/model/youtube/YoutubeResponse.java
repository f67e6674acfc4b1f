/*
 * Top-level Gson target for a YouTube JSON list reply. It holds regionCode, kind and etag strings,
 * a PageInfo with the counts, and the items list whose ItemsItem entries carry each result's Id
 * and Snippet. Reading a result means walking getItems, then each item's getId or getSnippet,
 * null-checking at every level because any missing key leaves its field null.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.youtube;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YoutubeResponse{

	@SerializedName("regionCode")
	public String regionCode;

	@SerializedName("kind")
	public String kind;

	@SerializedName("pageInfo")
	public PageInfo pageInfo;

	@SerializedName("etag")
	public String etag;

	/**
	 * Gson fills this from the JSON array, and it is null if the items key is absent. getItems
	 * returns this same list reference, so changes made through it alter this response.
	 */
	@SerializedName("items")
	public List<ItemsItem> items;

	public String getEtag(){
		return etag;
	}

	public List<ItemsItem> getItems(){
		return items;
	}

	public String getKind(){
		return kind;
	}

	public PageInfo getPageInfo(){
		return pageInfo;
	}

	public String getRegionCode(){
		return regionCode;
	}

	public void setEtag(String etag){
		this.etag = etag;
	}

	public void setItems(List<ItemsItem> items){
		this.items = items;
	}

	public void setKind(String kind){
		this.kind = kind;
	}

	public void setPageInfo(PageInfo pageInfo){
		this.pageInfo = pageInfo;
	}

	public void setRegionCode(String regionCode){
		this.regionCode = regionCode;
	}

	/**
	 * Builds the whole tree in one string through the nested toString methods, so its length grows
	 * with the number of items.
	 */
	@Override
 	public String toString(){
		return 
			"YoutubeResponse{" + 
			"regionCode = '" + regionCode + '\'' + 
			",kind = '" + kind + '\'' + 
			",pageInfo = '" + pageInfo + '\'' + 
			",etag = '" + etag + '\'' + 
			",items = '" + items + '\'' + 
			"}";
		}
}
