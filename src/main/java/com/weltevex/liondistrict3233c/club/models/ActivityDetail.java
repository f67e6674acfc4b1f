/*
 * Holds one activity record as public String fields plus a list of photo entries, with every
 * String field defaulting to an empty string and the photo list starting null. Each getter returns
 * its field unless that field is null, and then returns an empty string, so a caller reading
 * through getters never gets null even after a setter or a direct field write stores one. Setters
 * assign without any check. toString reads the raw fields rather than the getters, so a null field
 * shows there as the text null.
 */
package com.weltevex.liondistrict3233c.club.models;

import java.util.ArrayList;

public class ActivityDetail {
    /**
     * Starting each String field as an empty string means a freshly built instance reads as blank,
     * not null, whether a field is read directly or through its getter.
     */
    public String activity_id = "";
    public String club_name = "";
    public String activity_title = "";
    public String activity_description = "";
    public String activity_date = "";
    public String activity_nomem ="";
    public String activity_hours = "";
    public String atype_name = "";
    public String atype_id ="";
    public String activity_nobenefited ="";
    public String activity_fundraised ="";
    public String activity_funddonated ="";
    public String city_id ="";
    public String city_name ="";
    public String image_path ="";
    /**
     * Has no initializer, so this stays null until assigned, and no getter or setter covers it;
     * code using it must assign it directly and guard against null itself.
     */
    public ArrayList<PhotoImgModel> photo;

    public String districtid ="";
    public String yearid ="";
    public String isDisplay ="";
    public String atype_label ="";
    public String atype_ctype ="";
    public String description ="";
    public String points ="";
    public String atype_isactive ="";
    public String score ="";
    public String point_numbers ="";
    public String activity_remark ="";
    /**
     * The null check matters because the fields are public and the setters store whatever they
     * receive: after setActivity_date(null) the field holds null, yet this still returns an empty
     * string.
     */
    public String getActivity_date() {
        if(activity_date!=null){
            return activity_date;
        }else{
            return "";
        }
    }

    public String getActivity_description() {
        if(activity_description!=null){
            return activity_description;
        }else{
            return "";
        }
    }

    public String getActivity_funddonated() {
        if(activity_funddonated!=null){
            return activity_funddonated;
        }else{
            return "";
        }
    }

    public String getActivity_fundraised() {
        if(activity_fundraised!=null){
            return activity_fundraised;
        }else{
            return "";
        }
    }

    public String getActivity_hours() {
        if(activity_hours!=null){
            return activity_hours;
        }else{
            return "";
        }
    }

    public String getActivity_id() {
        if(activity_id!=null){
            return activity_id;
        }else{
            return "";
        }
    }

    public String getActivity_nobenefited() {
        if(activity_nobenefited!=null){
            return activity_nobenefited;
        }else{
            return "";
        }
            }

    public String getActivity_nomem() {
        if(activity_nomem!=null){
            return activity_nomem;
        }else{
            return "";
        }
            }

    /**
     * activity_points is declared further down, after the setters; Java lets a method body use a
     * field declared later in the class, so this compiles and follows the same null-to-empty rule
     * as the other getters.
     */
    public String getActivity_points() {
        if(activity_points!=null){
            return activity_points;
        }else{
            return "";
        }
            }

    public String getActivity_title() {
        if(activity_title!=null){
            return activity_title;
        }else{
            return "";
        }
            }

    public String getAtype_ctype() {
        if(atype_ctype!=null){
            return atype_ctype;
        }else{
            return "";
        }
            }

    public String getAtype_id() {
        if(atype_id!=null){
            return atype_id;
        }else{
            return "";
        }
            }

    public String getAtype_isactive() {
        if(atype_isactive!=null){
            return atype_isactive;
        }else{
            return "";
        }
            }

    public String getAtype_label() {
        if(atype_label!=null){
            return atype_label;
        }else{
            return "";
        }
            }

    public String getAtype_name() {
        if(atype_name!=null){
            return atype_name;
        }else{
            return "";
        }
            }

    public String getCity_id() {
        if(city_id!=null){
            return city_id;
        }else{
            return "";
        }
            }

    public String getCity_name() {
        if(city_name!=null){
            return city_name;
        }else{
            return "";
        }
            }

    public String getClub_name() {
        if(club_name!=null){
            return club_name;
        }else{
            return "";
        }
            }

    public String getDescription() {
        if(description!=null){
            return description;
        }else{
            return "";
        }
            }

    public String getDistrictid() {
        if(districtid!=null){
            return districtid;
        }else{
            return "";
        }
            }

    public String getImage_path() {
        if(image_path!=null){
            return image_path;
        }else{
            return "";
        }
            }

    public String getIsDisplay() {
        if(isDisplay!=null){
            return isDisplay;
        }else{
            return "";
        }
            }

    /**
     * Reads point_numbers rather than a field named after the method; setPerMember_label writes
     * that same field, so the pair round-trips through point_numbers.
     */
    public String getPerMember_label() {
        if(point_numbers!=null){
            return point_numbers;
        }else{
            return "";
        }
            }

    public String getPoints() {
        if(points!=null){
            return points;
        }else{
            return "";
        }
            }

    /**
     * Reads activity_remark, the field that setRemarks writes.
     */
    public String getRemarks() {
        if(activity_remark!=null){
            return activity_remark;
        }else{
            return "";
        }
            }

    public String getScore() {
        if(score!=null){
            return score;
        }else{
            return "";
        }
            }

    public String getYearid() {
        if(yearid!=null){
            return yearid;
        }else{
            return "";
        }
            }

    /**
     * Setters copy the argument as given, null included; the null-to-empty conversion happens only
     * on the getter side, so a direct field read can still see null.
     */
    public void setActivity_date(String activity_date) {
        this.activity_date = activity_date;
    }

    public void setActivity_description(String activity_description) {
        this.activity_description = activity_description;
    }

    public void setActivity_funddonated(String activity_funddonated) {
        this.activity_funddonated = activity_funddonated;
    }

    public void setActivity_fundraised(String activity_fundraised) {
        this.activity_fundraised = activity_fundraised;
    }

    public void setActivity_hours(String activity_hours) {
        this.activity_hours = activity_hours;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_nobenefited(String activity_nobenefited) {
        this.activity_nobenefited = activity_nobenefited;
    }

    public void setActivity_nomem(String activity_nomem) {
        this.activity_nomem = activity_nomem;
    }

    public void setActivity_points(String activity_points) {
        this.activity_points = activity_points;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public void setAtype_ctype(String atype_ctype) {
        this.atype_ctype = atype_ctype;
    }

    public void setAtype_id(String atype_id) {
        this.atype_id = atype_id;
    }

    public void setAtype_isactive(String atype_isactive) {
        this.atype_isactive = atype_isactive;
    }

    public void setAtype_label(String atype_label) {
        this.atype_label = atype_label;
    }

    public void setAtype_name(String atype_name) {
        this.atype_name = atype_name;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setClub_name(String club_name) {
        this.club_name = club_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    /**
     * Stores into point_numbers, the field getPerMember_label reads back.
     */
    public void setPerMember_label(String point_numbers) {
        this.point_numbers = point_numbers;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * Writes activity_remark, read back by getRemarks.
     */
    public void setRemarks(String activity_remark) {
        this.activity_remark = activity_remark;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setYearid(String yearid) {
        this.yearid = yearid;
    }

    /**
     * Starts as an empty string like the other String fields; getActivity_points and
     * setActivity_points above work on it.
     */
    public String activity_points="";


    @Override
    public String toString() {
        // Concatenates the raw fields, not the getter results, so a null field prints as null
        // rather than blank; the photo list prints through the list's own toString, which lists
        // each PhotoImgModel's toString inside brackets, or null when unset.
        return "ActivityDetail{" +
                "activity_id='" + activity_id + '\'' +
                ", club_name='" + club_name + '\'' +
                ", activity_title='" + activity_title + '\'' +
                ", activity_description='" + activity_description + '\'' +
                ", activity_date='" + activity_date + '\'' +
                ", activity_nomem='" + activity_nomem + '\'' +
                ", activity_hours='" + activity_hours + '\'' +
                ", atype_name='" + atype_name + '\'' +
                ", atype_id='" + atype_id + '\'' +
                ", activity_nobenefited='" + activity_nobenefited + '\'' +
                ", activity_fundraised='" + activity_fundraised + '\'' +
                ", activity_funddonated='" + activity_funddonated + '\'' +
                ", city_id='" + city_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", image_path='" + image_path + '\'' +
                ", photo=" + photo +
                ", districtid='" + districtid + '\'' +
                ", yearid='" + yearid + '\'' +
                ", isDisplay='" + isDisplay + '\'' +
                ", atype_label='" + atype_label + '\'' +
                ", atype_ctype='" + atype_ctype + '\'' +
                ", description='" + description + '\'' +
                ", points='" + points + '\'' +
                ", atype_isactive='" + atype_isactive + '\'' +
                ", score='" + score + '\'' +
                ", point_numbers='" + point_numbers + '\'' +
                ", activity_remark='" + activity_remark + '\'' +
                '}';
    }
}
