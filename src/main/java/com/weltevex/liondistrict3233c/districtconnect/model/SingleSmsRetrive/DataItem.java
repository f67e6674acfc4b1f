/*
 * Maps one record of a list from JSON onto thirteen public string fields, each tied by
 * @SerializedName to its exact key, including the mixed-case deliveredAt. Every value, counts and
 * credit included, stays as the text received. Getters and setters only read or write a field, and
 * toString prints all thirteen under their JSON key names.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.SingleSmsRetrive;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("msg")
	public String msg;

	@SerializedName("date")
	public String date;

	/**
	 * Held as text, so numeric use means parsing it first.
	 */
	@SerializedName("msg_lenth")
	public String msgLenth;

	@SerializedName("type")
	public String type;

	@SerializedName("reqid")
	public String reqid;

	@SerializedName("deliveredAt")
	public String deliveredAt;

	/**
	 * Three identifiers, sms_id, reqid and id, are read side by side and kept separately, with no
	 * check that they relate.
	 */
	@SerializedName("sms_id")
	public String smsId;

	@SerializedName("mem_name")
	public String memName;

	@SerializedName("memno")
	public String memno;

	@SerializedName("id")
	public String id;

	@SerializedName("usermobile")
	public String usermobile;

	/**
	 * Credit stays a string, so summing credits means parsing each value first.
	 */
	@SerializedName("credit")
	public String credit;

	/**
	 * Status is free text here, unlike the boolean status of MemCountResponse, so callers compare
	 * strings.
	 */
	@SerializedName("status")
	public String status;

	public String getMsg(){
		return msg;
	}

	public String getDate(){
		return date;
	}

	public String getMsgLenth(){
		return msgLenth;
	}

	public String getType(){
		return type;
	}

	public String getReqid(){
		return reqid;
	}

	public String getDeliveredAt(){
		return deliveredAt;
	}

	public String getSmsId(){
		return smsId;
	}

	public String getMemName(){
		return memName;
	}

	public String getMemno(){
		return memno;
	}

	public String getId(){
		return id;
	}

	public String getUsermobile(){
		return usermobile;
	}

	public String getCredit(){
		return credit;
	}

	public String getStatus(){
		return status;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDeliveredAt(String deliveredAt) {
		this.deliveredAt = deliveredAt;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMemName(String memName) {
		this.memName = memName;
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

	public void setReqid(String reqid) {
		this.reqid = reqid;
	}

	public void setSmsId(String smsId) {
		this.smsId = smsId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUsermobile(String usermobile) {
		this.usermobile = usermobile;
	}

	/**
	 * Null fields print as the word null inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"msg = '" + msg + '\'' + 
			",date = '" + date + '\'' + 
			",msg_lenth = '" + msgLenth + '\'' + 
			",type = '" + type + '\'' + 
			",reqid = '" + reqid + '\'' + 
			",deliveredAt = '" + deliveredAt + '\'' + 
			",sms_id = '" + smsId + '\'' + 
			",mem_name = '" + memName + '\'' + 
			",memno = '" + memno + '\'' + 
			",id = '" + id + '\'' + 
			",usermobile = '" + usermobile + '\'' + 
			",credit = '" + credit + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
