/*
 * Carries one activity's full record: ids, title, description and date; activity_nomem,
 * activity_hours, activity_nobenefited, activity_fundraised and activity_funddonated;
 * activity-type attributes; city, district and year ids; scores and points; a remark; and a list
 * of PhotoImgModel photos. Every value except the photo list is a String, so figures are kept as
 * text and any arithmetic must parse them first. Each getter and setter pairs with one field. Two
 * pairs have names that differ from their fields. toString prints every field.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import java.util.ArrayList;

public class ActivityDetail {
    /**
     * Returns the stored text unchanged. The field starts as "", so a fresh object yields an empty
     * string, though a setter may still store null.
     */
    public String getActivity_hours() {
        return activity_hours;
    }

    public void setActivity_hours(String activity_hours) {
        this.activity_hours = activity_hours;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getClub_name() {
        return club_name;
    }

    public void setClub_name(String club_name) {
        this.club_name = club_name;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getActivity_description() {
        return activity_description;
    }

    public void setActivity_description(String activity_description) {
        this.activity_description = activity_description;
    }

    public String getActivity_date() {
        return activity_date;
    }

    public void setActivity_date(String activity_date) {
        this.activity_date = activity_date;
    }

    /**
     * Returns activity_nomem as text with no parsing or validation, like the other figures, so a
     * non-numeric value is kept as it is.
     */
    public String getActivity_nomem() {
        return activity_nomem;
    }

    public void setActivity_nomem(String activity_nomem) {
        this.activity_nomem = activity_nomem;
    }

    public String getAtype_name() {
        return atype_name;
    }

    public void setAtype_name(String atype_name) {
        this.atype_name = atype_name;
    }

    /**
     * atype_id and atype_name are independent fields. Setting one does not update the other, so
     * callers must keep them consistent.
     */
    public String getAtype_id() {
        return atype_id;
    }

    public void setAtype_id(String atype_id) {
        this.atype_id = atype_id;
    }

    public String getActivity_nobenefited() {
        return activity_nobenefited;
    }

    public void setActivity_nobenefited(String activity_nobenefited) {
        this.activity_nobenefited = activity_nobenefited;
    }

    /**
     * Fund figures are strings, so comparing or summing them needs parsing first, and "" is a
     * possible value, not only digits.
     */
    public String getActivity_fundraised() {
        return activity_fundraised;
    }

    public void setActivity_fundraised(String activity_fundraised) {
        this.activity_fundraised = activity_fundraised;
    }

    public String getActivity_funddonated() {
        return activity_funddonated;
    }

    public void setActivity_funddonated(String activity_funddonated) {
        this.activity_funddonated = activity_funddonated;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getDistrictid() {
        return districtid;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getYearid() {
        return yearid;
    }

    public void setYearid(String yearid) {
        this.yearid = yearid;
    }

    /**
     * isDisplay and atype_isactive are flags stored as text, so tests on them must compare strings
     * rather than booleans.
     */
    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getAtype_label() {
        return atype_label;
    }

    public void setAtype_label(String atype_label) {
        this.atype_label = atype_label;
    }

    public String getAtype_ctype() {
        return atype_ctype;
    }

    public void setAtype_ctype(String atype_ctype) {
        this.atype_ctype = atype_ctype;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAtype_isactive() {
        return atype_isactive;
    }

    public void setAtype_isactive(String atype_isactive) {
        this.atype_isactive = atype_isactive;
    }

    /**
     * score, points and activity_points are three separate string fields. No getter here derives
     * one from another, so each must be set on its own.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * Despite its name, this reads the point_numbers field. setPerMember_label writes the same
     * field, so the accessor name and the field name refer to one value.
     */
    public String getPerMember_label() {
        return point_numbers;
    }

    public void setPerMember_label(String point_numbers) {
        this.point_numbers = point_numbers;
    }

    public String getActivity_points() {
        return activity_points;
    }

    public void setActivity_points(String activity_points) {
        this.activity_points = activity_points;
    }

    /**
     * Reads activity_remark. The accessor pair is named getRemarks/setRemarks, while toString
     * prints the value under the key activity_remark.
     */
    public String getRemarks() {
        return activity_remark;
    }

    public void setRemarks(String activity_remark) {
        this.activity_remark = activity_remark;
    }

    /**
     * Every string field is initialised to "", so a freshly constructed instance reports empty
     * strings instead of null.
     */
    public String activity_id = "";
    public String club_name = "";
    public String activity_title = "";
    public String activity_description = "";
    public String activity_date = "";
    public String activity_nomem = "";
    public String activity_hours = "";
    public String atype_name = "";
    public String atype_id = "";
    public String activity_nobenefited = "";
    public String activity_fundraised = "";
    public String activity_funddonated = "";
    public String city_id = "";
    public String city_name = "";
    public String image_path = "";
    /**
     * This is the only list field and the only field without an initializer, so it is null until
     * assigned. It has no getter or setter, so it is read and written through the public field.
     */
    public ArrayList<PhotoImgModel> photo;
    public String districtid = "";
    public String yearid = "";
    public String isDisplay = "";
    public String atype_label = "";
    public String atype_ctype = "";
    public String description = "";
    public String atype_isactive = "";
    public String score = "";
    public String points = "";
    /**
     * Backing field for getPerMember_label and setPerMember_label.
     */
    public String point_numbers = "";
    public String activity_points = "";
    public String activity_remark = "";

    @Override
    public String toString() {
        // Quotes each string field in single quotes and appends photo without quotes. For photo it
        // uses ArrayList's own toString over each PhotoImgModel element, or the text null if the
        // list was never set.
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
                ", atype_isactive='" + atype_isactive + '\'' +
                ", score='" + score + '\'' +
                ", points='" + points + '\'' +
                ", point_numbers='" + point_numbers + '\'' +
                ", activity_points='" + activity_points + '\'' +
                ", activity_remark='" + activity_remark + '\'' +
                '}';
    }
}
