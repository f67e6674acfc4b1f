/*
 * Gson maps one retrieved SMS record onto this holder: eight String fields bound by
 * @SerializedName to their JSON keys, with pass-through getters and setters and a toString that
 * echoes the keys.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.AllSmsRetrive;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("msg")
	public String msg;

	@SerializedName("date")
	public String date;

	/**
	 * The key is spelled msg_lenth and must stay that way to match the JSON; the value, like
	 * credit and member_count, is text that callers must parse to use as a number.
	 */
	@SerializedName("msg_lenth")
	public String msgLenth;

	@SerializedName("sms_id")
	public String smsId;

	@SerializedName("memno")
	public String memno;

	@SerializedName("credit")
	public String credit;

	/**
	 * Type is a free String; no set of allowed values is enforced here.
	 */
	@SerializedName("type")
	public String type;

	@SerializedName("member_count")
	public String memberCount;

	public String getMsg(){
		return msg;
	}

	public String getDate(){
		return date;
	}

	public String getMsgLenth(){
		return msgLenth;
	}

	public String getSmsId(){
		return smsId;
	}

	public String getMemno(){
		return memno;
	}

	public String getCredit(){
		return credit;
	}

	public String getType(){
		return type;
	}

	public String getMemberCount(){
		return memberCount;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setMemberCount(String memberCount) {
		this.memberCount = memberCount;
	}

	public void setMemno(String memno) {
		this.memno = memno;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setMsgLenth(String msgLenth) {
		this.msgLenth = msgLenth;
	}

	public void setSmsId(String smsId) {
		this.smsId = smsId;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Labels each field with its JSON key in declaration order; null fields print as the word
	 * null.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"msg = '" + msg + '\'' + 
			",date = '" + date + '\'' + 
			",msg_lenth = '" + msgLenth + '\'' + 
			",sms_id = '" + smsId + '\'' + 
			",memno = '" + memno + '\'' + 
			",credit = '" + credit + '\'' + 
			",type = '" + type + '\'' + 
			",member_count = '" + memberCount + '\'' + 
			"}";
		}
}
