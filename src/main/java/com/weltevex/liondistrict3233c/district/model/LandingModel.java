/*
 * Plain holder pairing an int image value with a display name; the fields are public, so the
 * getters and setters are just one of two ways to reach the same state.
 */
package com.weltevex.liondistrict3233c.district.model;

public class LandingModel {
    public int landingImage;
    public String landingName;

    public LandingModel() {
    }

    public LandingModel(int landingImage, String landingName) {
        this.landingImage = landingImage;
        this.landingName = landingName;
    }

    public int getLandingImage() {
        return landingImage;
    }

    public String getLandingName() {
        return landingName;
    }

    public void setLandingImage(int landingImage) {
        this.landingImage = landingImage;
    }

    public void setLandingName(String landingName) {
        this.landingName = landingName;
    }

    /**
     * For image 7 and name Home this returns LandingModel{landingImage=7, landingName='Home'}.
     */
    @Override
    public String toString() {
        return "LandingModel{" +
                "landingImage=" + landingImage +
                ", landingName='" + landingName + '\'' +
                '}';
    }
}
