/*
 * Describes one newsletter item: its date, title, description, file and id, the author's name and
 * photo, a port name, and a read-more flag. The read-more flag is the only field with a setter.
 * The display name comes from Helper.memberName, applied to mem_name and the null-normalised
 * con_mainlevel.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

import com.weltevex.liondistrict3233c.district.utills.Helper;

public class NewsLetters {
    public String con_mainlevel;
    /**
     * The field and its getter share the name isReadMore, which Java allows because fields and
     * methods live in separate namespaces.
     */
    public boolean isReadMore = false;
    public String mem_name;
    public String mem_photo;
    public String news_date;
    public String news_desc;
    public String news_file;
    public String news_id;
    public String news_title;
    public String port_name;


    public String getCon_mainlevel() {
        // Stores "" in place of null so that getMem_name always passes a non-null level to
        // Helper.memberName.
        if (this.con_mainlevel == null) {
            this.con_mainlevel = "";
        }
        return this.con_mainlevel;
    }

    public String getMem_name() {
        return Helper.memberName(this.mem_name, getCon_mainlevel(), "", "");
    }

    public String getMem_photo() {
        return this.mem_photo;
    }

    public String getNews_date() {
        return this.news_date;
    }

    public String getNews_desc() {
        return this.news_desc;
    }

    public String getNews_file() {
        return this.news_file;
    }

    public String getNews_id() {
        return this.news_id;
    }

    public String getNews_title() {
        return this.news_title;
    }

    public String getPort_name() {
        return this.port_name;
    }

    public boolean isReadMore() {
        return this.isReadMore;
    }

    public void setReadMore(boolean isReadMore) {
        this.isReadMore = isReadMore;
    }
}
