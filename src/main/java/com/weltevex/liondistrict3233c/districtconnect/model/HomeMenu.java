package com.weltevex.liondistrict3233c.districtconnect.model;

/**
 * One tile of the home grid: the shown name, the key that the screen's click handler switches
 * on, and the icon resource.
 */
public class HomeMenu {

    public String name;

    public String key;

    public int thumbnail;

    public HomeMenu(String name, String key, int thumbnail) {
        this.name = name;
        this.key = key;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
