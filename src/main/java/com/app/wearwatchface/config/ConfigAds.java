/*
 * Builds the ad-feed and magazine-contest addresses by appending a path for the current developer
 * to the base ads API URL stored in app preferences. The branch is chosen by the constant
 * ConfigApp.DEVELOPER, and both methods return null for any developer key without a case.
 */
package com.app.wearwatchface.config;

import android.content.Context;

import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.keys.KeysInteger;

public class ConfigAds {

    /**
     * Plain mutable statics rather than constants, so code elsewhere can change these intervals at
     * runtime.
     */
    public static int billboard_change_interval = 3;
    public static int innovativead_change_interval = 6;


    /**
     * Example: with DEVELOPER set to KEY_DEVELOPER_DROIIPD (5), the first case matches and the
     * result is the stored base URL followed by the path to watchface_ads.xml.
     */
    public static String getAdsUrl(Context context) {
        String url = null;
        switch (ConfigApp.DEVELOPER) {
            case KeysInteger.KEY_DEVELOPER_DROIIPD:
                url = AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context) + "/marketing/data/app_assets/northdial/apps/_common/watchface/watchface_ads.xml";
                break;
            case KeysInteger.KEY_DEVELOPER_ELITEFACE:
                url = AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context) + "/marketing/data/app_assets/southdial/apps/_common/watchface/watchface_ads.xml";
                break;
        }
        return url;
    }
    /**
     * Uses the same base URL and developer switch as getAdsUrl, but ends in a contest directory
     * rather than an XML file.
     */
    public static String getMagazineUrl(Context context) {
        String url = null;
        switch (ConfigApp.DEVELOPER) {
            case KeysInteger.KEY_DEVELOPER_DROIIPD:
                url = AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context) + "/marketing/data/app_assets/northdial/magazine/contest";
                break;
            case KeysInteger.KEY_DEVELOPER_ELITEFACE:
                url = AppPreferenceManagerHandler.getWatchAppsAdsApiURL(context) + "/marketing/data/app_assets/southdial/magazine/contest";
                break;
        }
        return url;
    }


}
