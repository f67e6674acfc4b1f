/*
 * Describes one card record from a card-list response. Gson fills each field from its
 * @SerializedName key, and every value, including ids, the active flag and the year, is kept as
 * the String read from the JSON.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.AllGiftCards;

import com.google.gson.annotations.SerializedName;

/**
 * No field has an initializer, so any key missing from the JSON leaves its field null, and the
 * getters return that null unchanged.
 */
public class DataItem{

	@SerializedName("cardtitle")
	public String cardtitle;

	@SerializedName("distid")
	public String distid;

	@SerializedName("cardimage")
	public String cardimage;

	@SerializedName("cardid")
	public String cardid;

	/**
	 * Kept as text rather than a boolean, so whatever form the server sends is stored as is;
	 * nothing here interprets it.
	 */
	@SerializedName("isactive")
	public String isactive;

	/**
	 * Stored as raw text with no parsing or validation; callers that turn it into a display colour
	 * must handle bad or null values themselves.
	 */
	@SerializedName("textcolor")
	public String textcolor;

	@SerializedName("cardtype")
	public String cardtype;

	@SerializedName("yearid")
	public String yearid;

	public String getCardtitle(){
		return cardtitle;
	}

	public String getDistid(){
		return distid;
	}

	public String getCardimage(){
		return cardimage;
	}

	public String getCardid(){
		return cardid;
	}

	public String getIsactive(){
		return isactive;
	}

	public String getTextcolor(){
		return textcolor;
	}

	public String getCardtype(){
		return cardtype;
	}

	public String getYearid(){
		return yearid;
	}

	public void setCardtitle(String cardtitle) {
		this.cardtitle = cardtitle;
	}

	public void setDistid(String distid) {
		this.distid = distid;
	}

	public void setCardimage(String cardimage) {
		this.cardimage = cardimage;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public void setIsactive(String isactive) {
		this.isactive = isactive;
	}

	public void setTextcolor(String textcolor) {
		this.textcolor = textcolor;
	}

	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}

	public void setYearid(String yearid) {
		this.yearid = yearid;
	}

	/**
	 * Prints all eight fields in declaration order, each wrapped in single quotes; a null field
	 * prints as null.
	 */
	@Override
	public String toString(){
		return 
			"DataItem{" + 
			"cardtitle = '" + cardtitle + '\'' + 
			",distid = '" + distid + '\'' + 
			",cardimage = '" + cardimage + '\'' + 
			",cardid = '" + cardid + '\'' + 
			",isactive = '" + isactive + '\'' + 
			",textcolor = '" + textcolor + '\'' + 
			",cardtype = '" + cardtype + '\'' + 
			",yearid = '" + yearid + '\'' + 
			"}";
		}
}
