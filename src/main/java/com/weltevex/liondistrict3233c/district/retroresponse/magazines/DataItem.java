/*
 * One magazine entry from the list inside MagazinesResponse, decoded by Gson into public string
 * fields. Every field is text, including the date, year, creation date and active flag, so no date
 * parsing, number conversion or boolean test happens in this class. The getters and setters only
 * read or replace single fields.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.magazines;

import com.google.gson.annotations.SerializedName;

public class DataItem{

    @SerializedName("mag_id")
    public String magId;

    /**
     * Kept as the raw string from "mag_date"; any ordering or comparison made on it elsewhere
     * works on text, not on dates.
     */
    @SerializedName("mag_date")
    public String magDate;

    /**
     * Gson matches keys exactly and is case-sensitive, so the mixed-case key "mag_magLink" must
     * arrive with that spelling, or the field stays null.
     */
    @SerializedName("mag_magLink")
    public String magMagLink;

    /**
     * The year is a string, so a value with leading zeros or extra text is kept exactly as
     * received.
     */
    @SerializedName("mag_year")
    public String magYear;

    @SerializedName("mag_title")
    public String magTitle;

    @SerializedName("mag_district")
    public String magDistrict;

    /**
     * Mixed-case key "mag_IsActive"; the flag is held as a string, so a caller has to compare it
     * as text, not as a boolean.
     */
    @SerializedName("mag_IsActive")
    public String magIsActive;

    /**
     * Another mixed-case key, "mag_CreationDate", kept separate from "mag_date"; both are plain
     * strings.
     */
    @SerializedName("mag_CreationDate")
    public String magCreationDate;

    public String getMagCreationDate(){
        return magCreationDate;
    }

    public String getMagDate(){
        return magDate;
    }

    public String getMagDistrict(){
        return magDistrict;
    }

    public String getMagId(){
        return magId;
    }

    public String getMagIsActive(){
        return magIsActive;
    }

    public String getMagMagLink(){
        return magMagLink;
    }

    public String getMagTitle(){
        return magTitle;
    }

    public String getMagYear(){
        return magYear;
    }

    public void setMagCreationDate(String magCreationDate) {
        this.magCreationDate = magCreationDate;
    }

    public void setMagDate(String magDate) {
        this.magDate = magDate;
    }

    public void setMagDistrict(String magDistrict) {
        this.magDistrict = magDistrict;
    }

    public void setMagId(String magId) {
        this.magId = magId;
    }

    public void setMagIsActive(String magIsActive) {
        this.magIsActive = magIsActive;
    }

    public void setMagMagLink(String magMagLink) {
        this.magMagLink = magMagLink;
    }

    public void setMagTitle(String magTitle) {
        this.magTitle = magTitle;
    }

    public void setMagYear(String magYear) {
        this.magYear = magYear;
    }

    /**
     * All eight fields print in declaration order inside single quotes.
     */
    @Override
    public String toString(){
        return
                "DataItem{" +
                        "mag_id = '" + magId + '\'' +
                        ",mag_date = '" + magDate + '\'' +
                        ",mag_magLink = '" + magMagLink + '\'' +
                        ",mag_year = '" + magYear + '\'' +
                        ",mag_title = '" + magTitle + '\'' +
                        ",mag_district = '" + magDistrict + '\'' +
                        ",mag_IsActive = '" + magIsActive + '\'' +
                        ",mag_CreationDate = '" + magCreationDate + '\'' +
                        "}";
    }
}
