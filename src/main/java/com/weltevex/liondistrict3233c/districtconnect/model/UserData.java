/*
 * Maps a user response onto one class that serves both as the outer wrapper (status, message,
 * token strings) and, through user_data, as a nested record of the same type. Gson fills each
 * field from its @SerializedName key, with nested objects going into Zone, Port, Region and
 * GovernerDetail and arrays into List<String>. The accessors are plain get/set pairs, except
 * getMemIsmjf, which swaps null for "". toString prints most fields and recurses into the nested
 * instance.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.districtconnect.model.EventResponce.GovernerDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserData {

    /**
     * Parsed with this same class, so the inner instance has its own status, message and token
     * fields, usually left at their defaults, and each level holds only what its own JSON object
     * carried.
     */
    @SerializedName("user_data")
    public UserData userData;

    @SerializedName("message")
    public String message;

    @SerializedName("era_tkn")
    public String eraTkn;

    /**
     * Stays false when the key is missing.
     */
    @SerializedName("status")
    public boolean status;

    @SerializedName("distid")
    public String distid;

    @SerializedName("mem_id")
    public String memId;

    /**
     * A separate key from era_tkn; each field is filled only from its own key, so a response that
     * carries just one of them leaves the other null.
     */
    @SerializedName("era_tnk")
    public String eraTnk;

    /**
     * Kept as a String here, while the email-list DataItem stores mem_no as an int.
     */
    @SerializedName("mem_no")
    public String memNo;

    @SerializedName("year_id")
    public String yearId;

    @SerializedName("mem_clubno")
    public String memClubno;

    @SerializedName("club_name")
    public String clubName;

    @SerializedName("mem_email")
    public String memEmail;

    /**
     * This field reads the JSON key con_mainlevel despite its name, so search by the key when
     * tracing it; toString labels it mem_ismjf.
     */
    @SerializedName("con_mainlevel")
    public String memIsmjf;

    @SerializedName("year_name")
    public String yearName;

    @SerializedName("mem_photo")
    public String memPhoto;

    @SerializedName("mem_mobile")
    public String memMobile;

    @SerializedName("user_type")
    public String userType;

    @SerializedName("dis_youtubechannel")
    public String dis_youtubechannel;

    /**
     * The singular JSON key zone fills the field zones, which is exposed through getZone and
     * setZone.
     */
    @SerializedName("zone")
    public Zone zones;

    @SerializedName("dist_name")
    public String distName;

    @SerializedName("governor_detail")
    public GovernerDetail governerDetail;

    /**
     * Null when the key is absent; no empty-list default is applied, so callers must check before
     * iterating.
     */
    @SerializedName("post_name")
    public List<String> postName;

    @SerializedName("port")
    public Port port;

    @SerializedName("mem_name")
    public String memName;

    /**
     * Kept as text; callers needing a number must parse it and handle null.
     */
    @SerializedName("sms_credit")
    public String smsCredit;

    /**
     * Like postName, null when the key is absent.
     */
    @SerializedName("post_type")
    public List<String> postType;

    /**
     * Defaults to 0 when missing; a non-numeric JSON value makes Gson throw JsonSyntaxException
     * while parsing.
     */
    @SerializedName("isRanking")
    public int isRanking;

    @SerializedName("region")
    public Region region;

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    /**
     * Returns the nested record, or null if the response had no user_data object.
     */
    public UserData getUserData() {
        return userData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setEraTkn(String eraTkn) {
        this.eraTkn = eraTkn;
    }

    public String getEraTkn() {
        return eraTkn;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDistid(String distid) {
        this.distid = distid;
    }

    public String getDistid() {
        return distid;
    }

    public void setMemId(String memId) {
        this.memId = memId;
    }

    public String getMemId() {
        return memId;
    }

    public void setEraTnk(String eraTnk) {
        this.eraTnk = eraTnk;
    }

    public String getEraTnk() {
        return eraTnk;
    }

    public void setMemNo(String memNo) {
        this.memNo = memNo;
    }

    public String getMemNo() {
        return memNo;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getYearId() {
        return yearId;
    }

    public void setMemClubno(String memClubno) {
        this.memClubno = memClubno;
    }

    public String getMemClubno() {
        return memClubno;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getClubName() {
        return clubName;
    }

    public void setMemEmail(String memEmail) {
        this.memEmail = memEmail;
    }

    public String getMemEmail() {
        return memEmail;
    }

    public void setMemIsmjf(String memIsmjf) {
        this.memIsmjf = memIsmjf;
    }

    /**
     * Replaces a null value with "" and stores it, so later direct reads of memIsmjf see "" as
     * well.
     */
    public String getMemIsmjf() {
        if(memIsmjf == null) {
            memIsmjf = "";
        }

        return memIsmjf;
    }

    public String getDis_youtubechannel() {
        return dis_youtubechannel;
    }

    public void setDis_youtubechannel(String dis_youtubechannel) {
        this.dis_youtubechannel = dis_youtubechannel;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public String getYearName() {
        return yearName;
    }

    public void setMemPhoto(String memPhoto) {
        this.memPhoto = memPhoto;
    }

    public String getMemPhoto() {
        return memPhoto;
    }

    public void setMemMobile(String memMobile) {
        this.memMobile = memMobile;
    }

    public String getMemMobile() {
        return memMobile;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Replaces the whole Zone reference; nothing here merges it with the previous value.
     */
    public void setZone(Zone zones) {
        this.zones = zones;
    }

    public Zone getZone() {
        return zones;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getDistName() {
        return distName;
    }

    public void setGovernerDetail(GovernerDetail governerDetail) {
        this.governerDetail = governerDetail;
    }

    public GovernerDetail getGovernerDetail() {
        return governerDetail;
    }

    public void setPostName(List<String> postName) {
        this.postName = postName;
    }

    public List<String> getPostName() {
        return postName;
    }

    public void setPort(Port port) {
        this.port = port;
    }

    public Port getPort() {
        return port;
    }

    public void setMemName(String memName) {
        this.memName = memName;
    }

    public String getMemName() {
        return memName;
    }

    public void setSmsCredit(String smsCredit) {
        this.smsCredit = smsCredit;
    }

    public String getSmsCredit() {
        return smsCredit;
    }

    public void setPostType(List<String> postType) {
        this.postType = postType;
    }

    public List<String> getPostType() {
        return postType;
    }

    public int getIsRanking() {
        return isRanking;
    }

    public void setIsRanking(int isRanking) {
        this.isRanking = isRanking;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    /**
     * Omits dis_youtubechannel and isRanking, and the region entry's quote is closed by the final
     * "'}". Nested userData is printed through its own toString, so the output depth follows the
     * JSON nesting.
     */
    @Override
    public String toString() {
        return
                "UserData{" +
                        "user_data = '" + userData + '\'' +
                        ",message = '" + message + '\'' +
                        ",era_tkn = '" + eraTkn + '\'' +
                        ",status = '" + status + '\'' +
                        ",distid = '" + distid + '\'' +
                        ",mem_id = '" + memId + '\'' +
                        ",era_tnk = '" + eraTnk + '\'' +
                        ",mem_no = '" + memNo + '\'' +
                        ",year_id = '" + yearId + '\'' +
                        ",mem_clubno = '" + memClubno + '\'' +
                        ",club_name = '" + clubName + '\'' +
                        ",mem_email = '" + memEmail + '\'' +
                        ",mem_ismjf = '" + memIsmjf + '\'' +
                        ",year_name = '" + yearName + '\'' +
                        ",mem_photo = '" + memPhoto + '\'' +
                        ",mem_mobile = '" + memMobile + '\'' +
                        ",user_type = '" + userType + '\'' +
                        ",zone = '" + zones + '\'' +
                        ",dist_name = '" + distName + '\'' +
                        ",governor_detail = '" + governerDetail + '\'' +
                        ",post_name = '" + postName + '\'' +
                        ",port = '" + port + '\'' +
                        ",mem_name = '" + memName + '\'' +
                        ",sms_credit = '" + smsCredit + '\'' +
                        ",post_type = '" + postType + '\''+
                        ",region = '" + region
                        + "'}";
    }
}
