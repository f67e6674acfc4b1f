/*
 * Holds an image's id, path and URL as strings that start as "" and have matching getters and
 * setters.
 */
package com.weltevex.liondistrict3233c.districtconnect.model;

public class PhotoImgModel {

    public String img_url = "";
    public String image_path = "";
    public String image_id = "";


    public String getImage_id() {
        return this.image_id;
    }

    public String getImage_path() {
        return this.image_path;
    }

    public String getImg_url() {
        return this.img_url;
    }

    /**
     * Stores the argument unchanged, so a null passed here is returned as null; "" is only the
     * initial value.
     */
    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
