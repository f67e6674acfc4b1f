/*
 * Holds one help entry decoded from a JSON reply by Gson, which writes the public fields directly
 * by the keys named in each @SerializedName rather than going through the setters. HelpResponse
 * carries a list of these, and the accessors only read or replace single fields.
 */
package com.weltevex.liondistrict3233c.district.retroresponse.helpResponse;

import com.google.gson.annotations.SerializedName;

public class HelpItem{

    /**
     * The value of "que_active" is kept as raw text; nothing here turns it into a boolean or
     * checks its content.
     */
    @SerializedName("que_active")
    public String queActive;

    @SerializedName("que_id")
    public String queId;

    @SerializedName("que_ans")
    public String queAns;

    @SerializedName("que_title")
    public String queTitle;

    /**
     * Maps the "is_view" key; when the key is absent the field keeps the Java default of false.
     */
    @SerializedName("is_view")
    public boolean view;

    public String getQueActive(){
        return queActive;
    }

    public String getQueAns(){
        return queAns;
    }

    public String getQueId(){
        return queId;
    }

    public String getQueTitle(){
        return queTitle;
    }

    public boolean isView(){
        return view;
    }

    public void setQueActive(String queActive) {
        this.queActive = queActive;
    }

    public void setQueAns(String queAns) {
        this.queAns = queAns;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }

    public void setQueTitle(String queTitle) {
        this.queTitle = queTitle;
    }

    public void setView(boolean view) {
        this.view = view;
    }

    /**
     * Every value is wrapped in single quotes, so a missing string field prints as 'null' rather
     * than failing.
     */
    @Override
    public String toString(){
        return
                "DataItem{" +
                        "que_active = '" + queActive + '\'' +
                        ",que_id = '" + queId + '\'' +
                        ",que_ans = '" + queAns + '\'' +
                        ",que_title = '" + queTitle + '\'' +
                        ",is_view = '" + view + '\'' +
                        "}";
    }
}
