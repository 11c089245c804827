/*
 * Reads rows of the customisation table for one watch face setting id and config id, in rowid
 * order. Decision lists get every row with its status. Image, colour and choice reads get only the
 * first row whose status is the database's true value.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.database.Cursor;

import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.CustomizationSettingDecisionInfo;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;

import java.util.ArrayList;

/**
 * Reads a watch face's customisations from the database, by setting id and config id.
 */
public class WatchFaceSettingHandler {

    /**
     * The selection uses ? placeholders, and the argument array matches it: two values, or three
     * when chosen_only adds the status filter. The columns come back in a fixed order: 0 type, 1
     * name, 2 value, 3 status. The readers below depend on those indices.
     */
    private static Cursor query(Context context, int watchface_setting_id, int config_id, boolean chosen_only) {
        String selection = DatabaseHandler.COLUMN_WATCHFACE_SETTING_ID + " = ? AND " + DatabaseHandler.COLUMN_CONFIG_ID + " = ?"
                + (chosen_only ? " AND " + DatabaseHandler.COLUMN_STATUS + " = ?" : "");
        // Ordering by rowid keeps rows in the order they were inserted, so list order and "first
        // chosen" are stable from one read to the next.
        return DatabaseHandler.getDatabaseInstance(context).getReadableDatabase().query(DatabaseHandler.TABLE_WATCHFACE_CUSTOMIZATION,
                new String[]{DatabaseHandler.COLUMN_TYPE, DatabaseHandler.COLUMN_NAME, DatabaseHandler.COLUMN_VALUE, DatabaseHandler.COLUMN_STATUS},
                selection, chosen_only ? new String[]{String.valueOf(watchface_setting_id), String.valueOf(config_id), String.valueOf(KeysInteger.KEY_DB_TRUE)}
                        : new String[]{String.valueOf(watchface_setting_id), String.valueOf(config_id)}, null, null, "rowid");
    }

    /**
     * The chosen value of a choice setting.
     */
    public static String getWatchfaceCustomizationSettingChoiceByConfigID(Context context, int watchface_setting_id, int config_id) {
        // The choice is the value column of the first chosen row.
        return getWatchfaceImageColorSettingByConfigID(context, watchface_setting_id, config_id).value;
    }

    public static ArrayList<CustomizationSettingDecisionInfo> getWatchfaceCustomizationSettingDecisionListByConfigID(Context context, int watchface_setting_id, int config_id) {
        ArrayList<CustomizationSettingDecisionInfo> list = new ArrayList<CustomizationSettingDecisionInfo>();
        // Passing false reads every row of the setting, chosen or not.
        Cursor cursor = query(context, watchface_setting_id, config_id, false);
        try {
            while (cursor.moveToNext()) {
                CustomizationSettingDecisionInfo info = new CustomizationSettingDecisionInfo();
                info.name = cursor.getString(1);
                // Status is true only when the stored int equals KEY_DB_TRUE. Any other stored
                // value counts as not chosen.
                info.status = cursor.getInt(3) == KeysInteger.KEY_DB_TRUE;
                list.add(info);
            }
        } finally {
            // The cursor is closed in finally, so it is released even if a read throws.
            cursor.close();
        }
        return list;
    }

    /**
     * The chosen colour or image of a setting; null when none is chosen.
     */
    public static WatchfaceImageColorSetting getWatchfaceImageColorSettingByConfigID(Context context, int watchface_setting_id, int config_id) {
        // Passing true reads only rows whose status is KEY_DB_TRUE. When several match, the lowest
        // rowid wins.
        Cursor cursor = query(context, watchface_setting_id, config_id, true);
        try {
            // An empty result, meaning no chosen row, returns null. The finally block still closes
            // the cursor.
            if (!cursor.moveToFirst()) {
                return null;
            }
            WatchfaceImageColorSetting setting = new WatchfaceImageColorSetting();
            setting.type = cursor.getInt(0);
            setting.name = cursor.getString(1);
            setting.value = cursor.getString(2);
            return setting;
        } finally {
            cursor.close();
        }
    }
}
