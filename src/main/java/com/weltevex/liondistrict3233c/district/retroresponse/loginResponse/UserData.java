/*
 * Member record carried inside a login reply, decoded by Gson straight into the public fields from
 * the keys in each @SerializedName, with a nested Port object under "port". Most accessors return
 * or assign a field unchanged; getMemIsmjf is the one that alters state, by turning a null into an
 * empty string. Several keys such as "mem_id", "mem_no", "club_name" and "con_mainlevel" also
 * appear in ProfileData with the same field names.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.loginResponse;

import com.google.gson.annotations.SerializedName;

public class UserData{

    /**
     * The JSON key and the field share the name "distid", unlike most fields here, which turn
     * snake_case keys into camelCase.
     */
    @SerializedName("distid")
    public String distid;

    @SerializedName("mem_id")
    public String memId;

    /**
     * The field is camelCase, but its accessor pair is named getDis_youtubechannel and
     * setDis_youtubechannel, so search for either spelling when tracing its use.
     */
    @SerializedName("dis_youtubechannel")
    public String disYoutubechannel;

    /**
     * Filled from "era_tnk", a separate key from the "era_tkn" token read by LoginResponse; the
     * two fields are never copied into each other here.
     */
    @SerializedName("era_tnk")
    public String eraTnk;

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
     * The Java name and the JSON key differ: this field is filled from "con_mainlevel", so look
     * for that key when tracing where the value comes from.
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

    /**
     * Null when the reply has no "port" key, and getPort then returns null as well.
     */
    @SerializedName("port")
    public Port port;

    @SerializedName("mem_name")
    public String memName;

    public String getClubName(){
        return clubName;
    }

    public String getDis_youtubechannel() {
        return disYoutubechannel;
    }

    public String getDistid(){
        return distid;
    }

    public String getEraTnk(){
        return eraTnk;
    }

    public String getMemClubno(){
        return memClubno;
    }

    public String getMemEmail(){
        return memEmail;
    }

    public String getMemId(){
        return memId;
    }

    /**
     * Replaces a null with an empty string and stores it back, so callers of this getter never
     * receive null. After the first call, toString also shows '' instead of 'null'. A later
     * setMemIsmjf(null) is normalised again on the next read. Code that reads the public field
     * directly can still see null.
     */
    public String getMemIsmjf(){
        if (memIsmjf == null){
            memIsmjf = "";
        }
        return memIsmjf;
    }

    public String getMemMobile(){
        return memMobile;
    }

    public String getMemName(){
        return memName;
    }

    public String getMemNo(){
        return memNo;
    }

    public String getMemPhoto(){
        return memPhoto;
    }

    public Port getPort(){
        return port;
    }

    public String getUserType(){
        return userType;
    }

    public String getYearId(){
        return yearId;
    }

    public String getYearName(){
        return yearName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no "this." qualifier.
     */
    public void setDis_youtubechannel(String dis_youtubechannel) {
        disYoutubechannel = dis_youtubechannel;
    }

    public void setDistid(String distid) {
        this.distid = distid;
    }

    public void setEraTnk(String eraTnk) {
        this.eraTnk = eraTnk;
    }

    public void setMemClubno(String memClubno) {
        this.memClubno = memClubno;
    }

    public void setMemEmail(String memEmail) {
        this.memEmail = memEmail;
    }

    public void setMemId(String memId) {
        this.memId = memId;
    }

    public void setMemIsmjf(String memIsmjf) {
        this.memIsmjf = memIsmjf;
    }

    public void setMemMobile(String memMobile) {
        this.memMobile = memMobile;
    }

    public void setMemName(String memName) {
        this.memName = memName;
    }

    public void setMemNo(String memNo) {
        this.memNo = memNo;
    }

    public void setMemPhoto(String memPhoto) {
        this.memPhoto = memPhoto;
    }

    public void setPort(Port port) {
        this.port = port;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    /**
     * Port is appended through its own toString; string fields that are still null print as
     * 'null'.
     */
    @Override
    public String toString(){
        return
                "UserData{" +
                        "mem_id = '" + memId + '\'' +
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
                        ",port = '" + port + '\'' +
                        ",mem_name = '" + memName + '\'' +
                        "}";
    }
}
