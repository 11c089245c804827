/*
 * Wraps one private SharedPreferences file with typed getters and setters, each reading or writing
 * a single key. Every getter falls back to a fixed default when its key is absent. Setters use
 * apply(), which updates memory at once and writes to disk in the background without reporting
 * failure.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.wearwatchface.R;
import com.app.wearwatchface.keys.KeysInteger;

/**
 * The app's stored settings and states, kept in one SharedPreferences file.
 */
public class AppPreferenceManagerHandler {

    /**
     * Renaming this file or any key below makes stored values unreachable, so the getters return
     * their defaults.
     */
    public static final String PREFERENCE_FILE = "wearwatchface_preferences";

    public static final String KEY_CREDENTIAL_REST_URL = "credential_rest_url";
    public static final String KEY_APPLICATION_RUNNING_STATUS = "application_running_status";
    public static final String KEY_FEEDBACK_STATUS = "feedback_status";
    public static final String KEY_SUCCESSFULLY_RUN_WATCHFACE_STATUS = "successfully_run_watchface_status";
    public static final String KEY_WATCHFACE_AD_UPDATE_STATUS = "watchface_ad_update_status";
    public static final String KEY_MAGAZINE_FEATURE_AVAILABLE_STATUS = "magazine_feature_available_status";
    /**
     * Built from an integer constant, so the stored key text changes if that constant does.
     */
    public static final String KEY_WATCH_APPS_ADS_API_URL = "credential_" + KeysInteger.KEY_CREDENTIAL_WATCH_APPS_ADS_URL;
    public static final String KEY_CLOCK_SHAPE = "clock_shape";
    /**
     * This is a prefix: the watch face id is appended, so each face has its own flag. For example,
     * id 3 reads "ambiant_mode_status_3", and a face never set reads false.
     */
    public static final String KEY_AMBIANT_MODE_STATUS = "ambiant_mode_status_";
    public static final String KEY_WEATHER_TEMPERATURE_CELCIUS = "weather_temperature_celcius";
    public static final String KEY_TEMPERATURE_FORMULA = "temperature_formula";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app. Each call fetches the preferences again; no
        // handle is kept in this class.
        return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    public static void setCredentialRESTUrl(Context context, String url) {
        getPreferences(context).edit().putString(KEY_CREDENTIAL_REST_URL, url).apply();
    }

    public static void setApplicationRunningStatus(Context context, boolean status) {
        getPreferences(context).edit().putBoolean(KEY_APPLICATION_RUNNING_STATUS, status).apply();
    }

    /**
     * False until the user gave feedback or refused it for ever.
     */
    public static boolean getFeedbackStatus(Context context) {
        return getPreferences(context).getBoolean(KEY_FEEDBACK_STATUS, false);
    }

    public static void setFeedbackStatus(Context context, boolean status) {
        getPreferences(context).edit().putBoolean(KEY_FEEDBACK_STATUS, status).apply();
    }

    public static boolean getSuccessfullyRunWatchfaceStatus(Context context) {
        return getPreferences(context).getBoolean(KEY_SUCCESSFULLY_RUN_WATCHFACE_STATUS, false);
    }

    public static void setSuccessfullyRunWatchfaceStatus(Context context, boolean status) {
        getPreferences(context).edit().putBoolean(KEY_SUCCESSFULLY_RUN_WATCHFACE_STATUS, status).apply();
    }

    public static boolean getWatchfaceAdUpdateStatus(Context context) {
        return getPreferences(context).getBoolean(KEY_WATCHFACE_AD_UPDATE_STATUS, false);
    }

    public static void setWatchfaceAdUpdateStatus(Context context, boolean status) {
        getPreferences(context).edit().putBoolean(KEY_WATCHFACE_AD_UPDATE_STATUS, status).apply();
    }

    public static boolean getMagazineFeatureAvailableStatus(Context context) {
        // Unlike the other flags, this defaults to true, so the magazine feature counts as
        // available until something else is stored.
        return getPreferences(context).getBoolean(KEY_MAGAZINE_FEATURE_AVAILABLE_STATUS, true);
    }

    /**
     * The base URL of the ad server; the default is the string resource pointing at this machine.
     */
    public static String getWatchAppsAdsApiURL(Context context) {
        return getPreferences(context).getString(KEY_WATCH_APPS_ADS_API_URL, context.getString(R.string.watch_apps_ads_api_url));
    }

    public static int getClockShape(Context context) {
        // Defaults to round when no shape is stored.
        return getPreferences(context).getInt(KEY_CLOCK_SHAPE, KeysInteger.KEY_CLOCK_SHAPE_ROUND);
    }

    public static boolean getAmbiantModeStatus(Context context, int watchface_id) {
        return getPreferences(context).getBoolean(KEY_AMBIANT_MODE_STATUS + watchface_id, false);
    }

    /**
     * The stored weather in Celsius, or null when none is stored yet.
     */
    public static String getWeatherTemperatureCelcius(Context context) {
        return getPreferences(context).getString(KEY_WEATHER_TEMPERATURE_CELCIUS, null);
    }

    public static int getTemperatureFormula(Context context) {
        // Defaults to Celsius; AppContentHandler uses this value to choose the unit it shows.
        return getPreferences(context).getInt(KEY_TEMPERATURE_FORMULA, KeysInteger.KEY_TEMPRATURE_FORMULA_CELCIUS);
    }

    public static void setTemperatureFormula(Context context, int formula) {
        // Any int is stored; AppContentHandler treats values it does not know as Celsius.
        getPreferences(context).edit().putInt(KEY_TEMPERATURE_FORMULA, formula).apply();
    }
}
