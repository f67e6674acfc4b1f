/*
 * Holds one image entry: a URL, a path, an id and a title flag, all defaulting to empty strings.
 * The three constructors set no fields, the first three, or all four; any field not passed keeps
 * its empty default.
 */
package com.weltevex.liondistrict3233c.club.models;

public class PhotoImgModel {
    public String img_url = "";
    public String image_path = "";
    public String image_id = "";
    public String img_istitle ="";

    public String getImg_istitle() {
        return img_istitle;
    }

    public void setImg_istitle(String img_istitle) {
        this.img_istitle = img_istitle;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public PhotoImgModel(){

    }
    /**
     * Leaves img_istitle at its empty default.
     */
    public PhotoImgModel(String img_url, String image_path, String image_id) {
        this.img_url = img_url;
        this.image_path = image_path;
        this.image_id = image_id;
    }


    public PhotoImgModel(String img_url, String image_path, String image_id, String img_istitle) {
        this.img_url = img_url;
        this.image_path = image_path;
        this.image_id = image_id;
        this.img_istitle = img_istitle;
    }

    @Override
    public String toString() {
        // Each entry of ActivityDetail's photo list appears in ActivityDetail.toString through
        // this output.
        return "PhotoImgModel{" +
                "img_url='" + img_url + '\'' +
                ", image_path='" + image_path + '\'' +
                ", image_id='" + image_id + '\'' +
                ", img_istitle='" + img_istitle + '\'' +
                '}';
    }
}
