package com.weltevex.liondistrict3233c.districtconnect.model;

/**
 * One drawer entry: the shown name, the key that the screen's click handler switches on, and
 * the icon resource.
 */
public class DrawerMenu {

    public String name;

    public String key;

    public int thumbnail;

    public DrawerMenu(String name, String key, int thumbnail) {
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
