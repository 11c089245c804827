package com.app.wearwatchface.model;

/**
 * One ad of the ad server; type is KeysInteger.KEY_ADTYPE_BANNERAD or KEY_ADTYPE_INNOVATIVEAD.
 */
public class WatchAdInfo {

    public int type;
    public String name;
    public String package_name;
    public String description;
}
