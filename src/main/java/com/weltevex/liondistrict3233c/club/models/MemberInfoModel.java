/*
 * Holds one member's profile as public String fields with plain getters and setters. Every field
 * except con_mainlevel starts as an empty string; con_mainlevel starts null, has no setter, and
 * its getter replaces null with an empty string in the field itself. getMem_name returns the
 * result of Helper.memberName given the stored name, the level and two empty strings, not the
 * stored name. All other accessors read and write fields unchanged, null included.
 */
package com.weltevex.liondistrict3233c.club.models;

import com.weltevex.liondistrict3233c.district.utills.Helper;

public class MemberInfoModel {
    /**
     * These empty-string defaults make a new instance read blank through any getter, but a setter
     * given null stores it, and the matching getter then returns null, since no getter other than
     * getCon_mainlevel checks for it.
     */
    public String mem_id = "";
    public String mem_no = "";
    public String mem_name = "";
    public String mem_clubno = "";
    public String mem_gender = "";
    public String mem_address = "";
    public String mem_cityid = "";
    public String mem_pincode = "";
    public String mem_email = "";
    public String mem_homephone = "";

    public String mem_mobile = "";
    public String mem_workphone = "";
    public String mem_website = "";
    public String mem_occupation = "";
    public String mem_oaddress = "";
    public String mem_bloodgroup = "";
    public String mem_salutation = "";
    public String mem_dob = "";
    public String mem_anniversary = "";
    public String mem_joindate = "";
    public String mem_spouse_name = "";
    public String mem_spouse_dob = "";
    public String mem_spouse_bloodgroup = "";
    public String mem_status = "";
    public String mem_type = "";
    public String mem_sponsorid = "";
    public String mem_ismjf = "";
    public String mem_photo = "";
    public String club_name = "";
    public String city_name = "";
    /**
     * No initializer and no setter: it stays null until assigned directly.
     */
    public String con_mainlevel;

    public String getCity_name() {
        return city_name;
    }

    public String getClub_name() {
        return club_name;
    }

    public String getCon_mainlevel() {
        // Mutates the field on read: once called, a null level has become an empty string, so
        // later direct reads of the field also see an empty string.
        if(con_mainlevel == null){
            con_mainlevel = "";
        }
        return con_mainlevel;
    }

    public String getMem_address() {
        return mem_address;
    }

    public String getMem_anniversary() {
        return mem_anniversary;
    }

    public String getMem_bloodgroup() {
        return mem_bloodgroup;
    }

    public String getMem_cityid() {
        return mem_cityid;
    }

    public String getMem_clubno() {
        return mem_clubno;
    }

    public String getMem_dob() {
        return mem_dob;
    }

    public String getMem_email() {
        return mem_email;
    }

    public String getMem_gender() {
        return mem_gender;
    }

    public String getMem_homephone() {
        return mem_homephone;
    }

    public String getMem_id() {
        return mem_id;
    }

    public String getMem_ismjf() {
        return mem_ismjf;
    }

    public String getMem_joindate() {
        return mem_joindate;
    }

    public String getMem_mobile() {
        return mem_mobile;
    }

    public String getMem_name() {
        // Calls getCon_mainlevel rather than reading the field, which guarantees a non-null level
        // argument; mem_name is passed as stored and can be null if a setter put null there.
        return Helper.memberName(mem_name,getCon_mainlevel(),"","");
    }

    public String getMem_no() {
        return mem_no;
    }

    public String getMem_oaddress() {
        return mem_oaddress;
    }

    public String getMem_occupation() {
        return mem_occupation;
    }

    public String getMem_photo() {
        return mem_photo;
    }

    public String getMem_pincode() {
        return mem_pincode;
    }

    public String getMem_salutation() {
        return mem_salutation;
    }

    public String getMem_sponsorid() {
        return mem_sponsorid;
    }

    public String getMem_spouse_bloodgroup() {
        return mem_spouse_bloodgroup;
    }

    public String getMem_spouse_dob() {
        return mem_spouse_dob;
    }

    public String getMem_spouse_name() {
        return mem_spouse_name;
    }

    public String getMem_status() {
        return mem_status;
    }

    public String getMem_type() {
        return mem_type;
    }

    public String getMem_website() {
        return mem_website;
    }

    public String getMem_workphone() {
        return mem_workphone;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setClub_name(String club_name) {
        this.club_name = club_name;
    }

    public void setMem_address(String mem_address) {
        this.mem_address = mem_address;
    }

    public void setMem_anniversary(String mem_anniversary) {
        this.mem_anniversary = mem_anniversary;
    }

    public void setMem_bloodgroup(String mem_bloodgroup) {
        this.mem_bloodgroup = mem_bloodgroup;
    }

    public void setMem_cityid(String mem_cityid) {
        this.mem_cityid = mem_cityid;
    }

    public void setMem_clubno(String mem_clubno) {
        this.mem_clubno = mem_clubno;
    }

    public void setMem_dob(String mem_dob) {
        this.mem_dob = mem_dob;
    }

    public void setMem_email(String mem_email) {
        this.mem_email = mem_email;
    }

    public void setMem_gender(String mem_gender) {
        this.mem_gender = mem_gender;
    }

    public void setMem_homephone(String mem_homephone) {
        this.mem_homephone = mem_homephone;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public void setMem_ismjf(String mem_ismjf) {
        this.mem_ismjf = mem_ismjf;
    }

    public void setMem_joindate(String mem_joindate) {
        this.mem_joindate = mem_joindate;
    }

    public void setMem_mobile(String mem_mobile) {
        this.mem_mobile = mem_mobile;
    }

    /**
     * Stores the raw name; getMem_name formats it on every read, so reading after setting returns
     * the helper's output rather than this argument.
     */
    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public void setMem_no(String mem_no) {
        this.mem_no = mem_no;
    }

    public void setMem_oaddress(String mem_oaddress) {
        this.mem_oaddress = mem_oaddress;
    }

    public void setMem_occupation(String mem_occupation) {
        this.mem_occupation = mem_occupation;
    }

    public void setMem_photo(String mem_photo) {
        this.mem_photo = mem_photo;
    }

    public void setMem_pincode(String mem_pincode) {
        this.mem_pincode = mem_pincode;
    }

    public void setMem_salutation(String mem_salutation) {
        this.mem_salutation = mem_salutation;
    }

    public void setMem_sponsorid(String mem_sponsorid) {
        this.mem_sponsorid = mem_sponsorid;
    }

    public void setMem_spouse_bloodgroup(String mem_spouse_bloodgroup) {
        this.mem_spouse_bloodgroup = mem_spouse_bloodgroup;
    }

    public void setMem_spouse_dob(String mem_spouse_dob) {
        this.mem_spouse_dob = mem_spouse_dob;
    }

    public void setMem_spouse_name(String mem_spouse_name) {
        this.mem_spouse_name = mem_spouse_name;
    }

    public void setMem_status(String mem_status) {
        this.mem_status = mem_status;
    }

    public void setMem_type(String mem_type) {
        this.mem_type = mem_type;
    }

    public void setMem_website(String mem_website) {
        this.mem_website = mem_website;
    }

    public void setMem_workphone(String mem_workphone) {
        this.mem_workphone = mem_workphone;
    }
}
