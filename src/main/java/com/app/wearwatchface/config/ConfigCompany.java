/*
 * Returns the branding links, support email, full name and hashtag for the developer selected by
 * ConfigApp.DEVELOPER. Each getter is a switch with one case per developer key. The link and email
 * getters fall back to null when no case matches, while the name and hashtag getters fall back to
 * an empty string. Nothing is cached: every call evaluates the switch again, and because DEVELOPER
 * is a constant it always takes the same branch.
 */
package com.app.wearwatchface.config;

import static com.app.wearwatchface.keys.KeysInteger.KEY_DEVELOPER_DROIIPD;
import static com.app.wearwatchface.keys.KeysInteger.KEY_DEVELOPER_ELITEFACE;

import android.app.Activity;
import android.content.Context;

public class ConfigCompany {

    private static Object companyFullName;

    /**
     * Returns the blog address for the active developer, or null for any other key.
     */
    public static String getCompany_Blog() {
        String url = null;
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                url = "http://blog.northdial.example";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                url = "http://blog.westring.example";
                break;
        }
        return url;
    }
    /**
     * For each developer, this and getCompany_AboutUs return the same address, so callers cannot
     * tell the two apart by value.
     */
    public static String getCompany_Web() {
        String url = null;
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                url = "http://www.northdial.example";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                url = "http://www.westring.example";
                break;
        }
        return url;
    }
    public static String getCompany_AboutUs() {
        String url = null;
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                url = "http://www.northdial.example";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                url = "http://www.westring.example";
                break;
        }
        return url;
    }
    /**
     * This and the three social-profile getters below share the same shape: a fixed profile link
     * per developer key, and null when the key has no case.
     */
    public static String getCompany_Twitter() {
        String url = null;
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                url = "http://www.twitter.com/northdial";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                url = "http://www.twitter.com/southdial";
                break;
        }
        return url;
    }
    public static String getCompany_Facebook() {
        String url = null;
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                url = "http://www.facebook.com/northdial";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                url = "http://www.facebook.com/southdial";
                break;
        }
        return url;
    }
    public static String getCompany_GooglePlus() {
        String url = null;
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                url = "https://plus.google.com/+NorthDial";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                url = "https://plus.google.com/+SouthDial";
                break;
        }
        return url;
    }
    public static String getCompany_Instagram() {
        String url = null;
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                url = "https://www.instagram.com/northdial";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                url = "https://www.instagram.com/southdial";
                break;
        }
        return url;
    }
    /**
     * The local named url holds an email address here, not a link. The method still returns null
     * when no case matches.
     */
    public static String getCompany_SupportEmail() {
        String url = null;
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                url = "support@northdial.example";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                url = "support@southdial.example";
                break;
        }
        return url;
    }
    /**
     * The context parameter is never read; the name comes only from the developer switch. An
     * unknown key gives "" rather than null, so callers can concatenate the result without a null
     * check.
     */
    public static String getCompanyFullName(Context context) {
        String name = "";
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                name = "NorthDial Ltd";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                name = "SouthDial Ltd";
                break;
        }
        return name;
    }
    /**
     * The Activity parameter is unused. For both developer keys the result equals
     * ConfigMarket.getDeveloperHashtag.
     */
    public static String getCompanyHashTag(Activity context) {
        String name = "";
        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                name = "#northdial";
                break;
            case KEY_DEVELOPER_ELITEFACE:
                name = "#southdial";
                break;
        }
        return name;
    }




}
