package com.app.wearwatchface.model;

/**
 * type is KeysInteger.KEY_DB_THEME_INFO_TYPE_COLOR (value is a colour) or
 * KEY_DB_THEME_INFO_TYPE_IMAGE (value names an image).
 */
public class WatchfaceImageColorSetting {

    public int type;
    public String value;
    public String name;
}
