/*
 * Holds one member's profile as strings so callers can display or compare fields without null
 * checks. Every field except con_mainlevel starts as "", and every getter except getMem_name falls
 * back to "" when its field is null. Setters store whatever they are given, null included, so the
 * getters are what absorb nulls. getMem_name is the one derived value: it combines the raw
 * mem_name with the normalised level through Helper.memberName. con_mainlevel has no setter and is
 * the only field a getter writes back to.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.district.utills.Helper;

public class MemberInfoModel {
    /**
     * Fields are public, so code may assign null to them directly; the null checks in the getters
     * cover that path as well as null passed to a setter.
     */
    public String city_name = "";
    public String club_name = "";
    /**
     * The only field without an initial "" and without a setter; it stays null until assigned
     * directly or until getCon_mainlevel first runs.
     */
    public String con_mainlevel;
    public String mem_address = "";
    public String mem_id = "";
    public String mem_ismjf = "";
    public String mem_photo = "";

    public String mem_no = "";
    public String mem_name = "";
    /**
     * Club number, club name, city id and city name are independent fields. Nothing here keeps
     * them consistent, so changing one leaves the others as they were.
     */
    public String mem_clubno = "";
    public String mem_gender = "";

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
    /**
     * Dates are held as plain strings with no parsing or format check, so whatever text is put in
     * comes back unchanged, including an empty or malformed value.
     */
    public String mem_dob = "";
    public String mem_anniversary = "";
    public String mem_joindate = "";
    public String mem_spouse_name = "";

    public String mem_spouse_dob = "";
    public String mem_spouse_bloodgroup = "";
    /**
     * Kept as free text; this class enforces no set of allowed values.
     */
    public String mem_status = "";
    public String mem_type = "";
    public String mem_sponsorid = "";

    /**
     * Returns the field when it is non-null. For example, after setCity_name(null) this returns ""
     * while the field itself stays null, unlike getCon_mainlevel, which writes its fallback back.
     */
    public String getCity_name() {
        if (this.city_name != null) {
            return this.city_name;
        }
        return "";
    }

    public String getClub_name() {
        if (this.club_name != null) {
            return this.club_name;
        }
        return "";
    }

    /**
     * Unlike the other getters, this one writes "" into the field when it is null, so a later
     * direct read of con_mainlevel also sees "".
     */
    public String getCon_mainlevel() {
        if (this.con_mainlevel == null) {
            this.con_mainlevel = "";
        }
        return this.con_mainlevel;
    }

    public String getMem_address() {
        if (this.mem_address != null) {
            return this.mem_address;
        }
        return "";
    }

    public String getMem_anniversary() {
        if (this.mem_anniversary != null) {
            return this.mem_anniversary;
        }
        return "";
    }

    public String getMem_bloodgroup() {
        if (this.mem_bloodgroup != null) {
            return this.mem_bloodgroup;
        }
        return "";
    }

    public String getMem_cityid() {
        if (this.mem_cityid != null) {
            return this.mem_cityid;
        }
        return "";
    }

    public String getMem_clubno() {
        if (this.mem_clubno != null) {
            return this.mem_clubno;
        }
        return "";
    }

    public String getMem_dob() {
        if (this.mem_dob != null) {
            return this.mem_dob;
        }
        return "";
    }

    public String getMem_email() {
        if (this.mem_email != null) {
            return this.mem_email;
        }
        return "";
    }

    public String getMem_gender() {
        if (this.mem_gender != null) {
            return this.mem_gender;
        }
        return "";
    }

    public String getMem_homephone() {
        if (this.mem_homephone != null) {
            return this.mem_homephone;
        }
        return "";
    }

    public String getMem_id() {
        if (this.mem_id != null) {
            return this.mem_id;
        }
        return "";
    }

    /**
     * Returned as stored text; this class does not read it as a flag or check its value.
     */
    public String getMem_ismjf() {
        if (this.mem_ismjf != null) {
            return this.mem_ismjf;
        }
        return "";
    }

    public String getMem_joindate() {
        if (this.mem_joindate != null) {
            return this.mem_joindate;
        }
        return "";
    }

    public String getMem_mobile() {
        if (this.mem_mobile != null) {
            return this.mem_mobile;
        }
        return "";
    }

    /**
     * Does not null-check mem_name itself. The raw value, possibly null, goes to Helper.memberName
     * together with the never-null level from getCon_mainlevel and two empty strings; mem_name
     * null with con_mainlevel null passes (null, "", "", "").
     */
    public String getMem_name() {
        return Helper.memberName(this.mem_name, getCon_mainlevel(), "", "");
    }

    public String getMem_no() {
        if (this.mem_no != null) {
            return this.mem_no;
        }
        return "";
    }

    public String getMem_oaddress() {
        if (this.mem_oaddress != null) {
            return this.mem_oaddress;
        }
        return "";
    }

    public String getMem_occupation() {
        if (this.mem_occupation != null) {
            return this.mem_occupation;
        }
        return "";
    }

    public String getMem_photo() {
        if (this.mem_photo != null) {
            return this.mem_photo;
        }
        return "";
    }

    public String getMem_pincode() {
        if (this.mem_pincode != null) {
            return this.mem_pincode;
        }
        return "";
    }

    public String getMem_salutation() {
        if (this.mem_salutation != null) {
            return this.mem_salutation;
        }
        return "";
    }

    public String getMem_sponsorid() {
        if (this.mem_sponsorid != null) {
            return this.mem_sponsorid;
        }
        return "";
    }

    public String getMem_spouse_bloodgroup() {
        if (this.mem_spouse_bloodgroup != null) {
            return this.mem_spouse_bloodgroup;
        }
        return "";
    }

    public String getMem_spouse_dob() {
        if (this.mem_spouse_dob != null) {
            return this.mem_spouse_dob;
        }
        return "";
    }

    public String getMem_spouse_name() {
        if (this.mem_spouse_name != null) {
            return this.mem_spouse_name;
        }
        return "";
    }

    public String getMem_status() {
        if (this.mem_status != null) {
            return this.mem_status;
        }
        return "";
    }

    public String getMem_type() {
        if (this.mem_type != null) {
            return this.mem_type;
        }
        return "";
    }

    public String getMem_website() {
        if (this.mem_website != null) {
            return this.mem_website;
        }
        return "";
    }

    public String getMem_workphone() {
        if (this.mem_workphone != null) {
            return this.mem_workphone;
        }
        return "";
    }

    /**
     * Stores the argument as given, so null replaces the initial ""; getCity_name then reports ""
     * while the public field holds null.
     */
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
     * Stores the raw name. getMem_name will not return this value directly, only the result of
     * Helper.memberName applied to it.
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
