package com.app.wearwatchface.handler;

/**
 * String keys of broadcasts, extras, names and tags, shared through one instance.
 */
public class KeysStringHandler {

    private static KeysStringHandler instance;

    public final String KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER = "com.app.wearwatchface.ACTION_DATA_UPDATE";
    public final String KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE = "data_update_type";
    public final String KEY_BROADCAST_ACTION_WATCHFACE_SETTING = "com.app.wearwatchface.ACTION_WATCHFACE_SETTING";
    public final String KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME = "watchface_setting_modelname";
    /** Lower case: it is matched against a lower-cased ambient setting name. */
    public final String KEY_AMBIANT_MODE_CUSTOM = "custom";
    public final String TAG_PAGING_DOT = "paging_dot_";

    public static KeysStringHandler getInstance() {
        if (instance == null) {
            instance = new KeysStringHandler();
        }
        return instance;
    }
}
