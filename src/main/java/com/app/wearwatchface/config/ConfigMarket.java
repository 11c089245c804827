/*
 * Supplies the store-facing identity: developer display name, short link, sharing hashtags and a
 * store search URL. Each getter switches on ConfigApp.DEVELOPER and returns "" when no case
 * matches, so results can be concatenated directly.
 */
package com.app.wearwatchface.config;

import static com.app.wearwatchface.keys.KeysInteger.KEY_DEVELOPER_DROIIPD;
import static com.app.wearwatchface.keys.KeysInteger.KEY_DEVELOPER_ELITEFACE;

public class ConfigMarket {

    /**
     * This field is not final, unlike its sibling below. Statics initialize in textual order, so
     * the search URL keeps the value this field had at class initialization, even if the field is
     * reassigned later.
     */
    public static String DEVELOPER_NAME_DROIIPD = "NorthDial Studio";
    public static final String DEVELOPER_NAME_ELITEFACE = "SouthDial";
    public static final int MARKETPLACE = 2;
    /**
     * Built once by concatenating the search prefix and DEVELOPER_NAME_DROIIPD as is, space
     * included. It is used regardless of the active developer.
     */
    public static final String URL_DEVELOPER_DROIIPD_GOOGLEPLAY = "http://play.google.com/store/search?q=" + DEVELOPER_NAME_DROIIPD;


    /**
     * Maps the active developer key to one of the two display-name fields above.
     */
    public static String getDeveloperName() {
        String developer_name = "";
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                developer_name = DEVELOPER_NAME_DROIIPD;
                break;
            case KEY_DEVELOPER_ELITEFACE:
                developer_name = DEVELOPER_NAME_ELITEFACE;
                break;
        }
        return developer_name;
    }

    public static String getTinyDeveloperUrl() {
        String developer_tiny_url = "";
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                developer_tiny_url = "http://tinyurl.com/northdial";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                developer_tiny_url = "http://tinyurl.com/southdial";
                break;
        }
        return developer_tiny_url;
    }

    public static String getDeveloperHashtag() {
        String developer_hash_tag = "";
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                developer_hash_tag = "#northdial";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                developer_hash_tag = "#southdial";
                break;
        }
        return developer_hash_tag;
    }

    /**
     * Each tag is the matching developer hashtag with "contest" appended, written out as a literal
     * per case.
     */
    public static String getMagazineContestHashtag() {
        String developer_hash_tag = "";
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                developer_hash_tag = "#northdialcontest";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                developer_hash_tag = "#southdialcontest";
                break;
        }
        return developer_hash_tag;
    }

    /**
     * Does not depend on ConfigApp.DEVELOPER; it returns one fixed string of four space-separated
     * tags.
     */
    public static String getOtherWatchHashtag() {

        return "#moto360 #androidwear #android #lggwatchr";
    }

}
