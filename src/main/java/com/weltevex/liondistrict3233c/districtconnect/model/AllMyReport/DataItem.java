/*
 * Gson maps one report record from JSON onto this holder: thirteen String fields, each tied by
 * @SerializedName to its key, read and written through pass-through getters and setters. Dates,
 * club and member numbers, the status and the is-flags all stay as raw text, so any parsing or
 * comparison happens in the caller. AllMyReportResponse carries a list of these as its data.
 */
package com.weltevex.liondistrict3233c.districtconnect.model.AllMyReport;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("report_memno")
	public String reportMemno;

	/**
	 * This and the other report_is keys arrive as Strings rather than booleans, so their values
	 * must be compared as text.
	 */
	@SerializedName("report_isimage")
	public String reportIsimage;

	@SerializedName("report_url")
	public String reportUrl;

	/**
	 * The date fields are plain Strings with no format check, so any ordering or range test on
	 * them needs parsing first.
	 */
	@SerializedName("report_fromdate")
	public String reportFromdate;

	@SerializedName("report_status")
	public String reportStatus;

	@SerializedName("club_name")
	public String clubName;

	/**
	 * The key mixes case (generatedAt); the annotation must keep it exactly for Gson to fill the
	 * field.
	 */
	@SerializedName("report_generatedAt")
	public String reportGeneratedAt;

	@SerializedName("report_todate")
	public String reportTodate;

	@SerializedName("report_isdesc")
	public String reportIsdesc;

	/**
	 * The report id is text too, so two ids are compared with equals, not ==.
	 */
	@SerializedName("report_id")
	public String reportId;

	@SerializedName("report_clubno")
	public String reportClubno;

	@SerializedName("report_istitle")
	public String reportIstitle;

	@SerializedName("report_date")
	public String reportDate;

	public String getReportMemno(){
		return reportMemno;
	}

	public String getReportIsimage(){
		return reportIsimage;
	}

	public String getReportUrl(){
		return reportUrl;
	}

	public String getReportFromdate(){
		return reportFromdate;
	}

	public String getReportStatus(){
		return reportStatus;
	}

	public String getClubName(){
		return clubName;
	}

	public String getReportGeneratedAt(){
		return reportGeneratedAt;
	}

	public String getReportTodate(){
		return reportTodate;
	}

	public String getReportIsdesc(){
		return reportIsdesc;
	}

	public String getReportId(){
		return reportId;
	}

	public String getReportClubno(){
		return reportClubno;
	}

	public String getReportIstitle(){
		return reportIstitle;
	}

	public String getReportDate(){
		return reportDate;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setReportClubno(String reportClubno) {
		this.reportClubno = reportClubno;
	}

	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}

	public void setReportFromdate(String reportFromdate) {
		this.reportFromdate = reportFromdate;
	}

	public void setReportGeneratedAt(String reportGeneratedAt) {
		this.reportGeneratedAt = reportGeneratedAt;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public void setReportIsdesc(String reportIsdesc) {
		this.reportIsdesc = reportIsdesc;
	}

	public void setReportIsimage(String reportIsimage) {
		this.reportIsimage = reportIsimage;
	}

	public void setReportIstitle(String reportIstitle) {
		this.reportIstitle = reportIstitle;
	}

	public void setReportMemno(String reportMemno) {
		this.reportMemno = reportMemno;
	}

	public void setReportStatus(String reportStatus) {
		this.reportStatus = reportStatus;
	}

	public void setReportTodate(String reportTodate) {
		this.reportTodate = reportTodate;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	/**
	 * Lists all thirteen fields under their JSON keys in declaration order; unset fields print as
	 * null.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"report_memno = '" + reportMemno + '\'' + 
			",report_isimage = '" + reportIsimage + '\'' + 
			",report_url = '" + reportUrl + '\'' + 
			",report_fromdate = '" + reportFromdate + '\'' + 
			",report_status = '" + reportStatus + '\'' + 
			",club_name = '" + clubName + '\'' + 
			",report_generatedAt = '" + reportGeneratedAt + '\'' + 
			",report_todate = '" + reportTodate + '\'' + 
			",report_isdesc = '" + reportIsdesc + '\'' + 
			",report_id = '" + reportId + '\'' + 
			",report_clubno = '" + reportClubno + '\'' + 
			",report_istitle = '" + reportIstitle + '\'' + 
			",report_date = '" + reportDate + '\'' + 
			"}";
		}
}
