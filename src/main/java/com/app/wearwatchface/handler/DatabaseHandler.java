/*
 * Keeps the app's SQLite data in four tables: watch faces by model, setting rows per face,
 * customisation rows per setting, and the list of watch ads. getDatabaseInstance returns a shared
 * helper. The first database open runs onCreate, which builds the tables and seeds one face with
 * its setting and customisations, while a version change drops and rebuilds everything. Lookups go
 * from model to face id to setting id through getInt, and the ad list is read in insertion order
 * and replaced as a whole.
 */
package com.app.wearwatchface.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.WatchAdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: the watch faces it ships, their setting rows and customisations, and the
 * watch ads fetched from the ad server. One instance per application context.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "wearwatchface.db";

    public static final String TABLE_WATCHFACE = "watchface";
    public static final String TABLE_WATCHFACE_SETTING = "watchface_setting";
    public static final String TABLE_WATCHFACE_CUSTOMIZATION = "watchface_customization";
    public static final String TABLE_WATCH_AD = "watch_ad";

    public static final String COLUMN_WATCHFACE_ID = "watchface_id";
    public static final String COLUMN_MODEL = "model";
    public static final String COLUMN_WATCHFACE_SETTING_ID = "watchface_setting_id";
    public static final String COLUMN_CONFIG_ID = "config_id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_VALUE = "value";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_DESCRIPTION = "description";

    /**
     * Customisations of DWA24: config id, type, name, value, status (1 = chosen). Config 1 is the
     * needle type, 2 the battery decision, 3 the background colour and 100 the ambient mode, named
     * "custom…" or "<KEY_DEFAULT_AMBIANT_* key>_…".
     */
    private static final Object[][] DWA24_CUSTOMIZATIONS = {
            {1, KeysInteger.KEY_DB_CUSTOMIZATION_TYPE_MULTICHOICE, "Smooth", "Smooth", 1},
            {1, KeysInteger.KEY_DB_CUSTOMIZATION_TYPE_MULTICHOICE, "Tick", "Tick", 0},
            {2, KeysInteger.KEY_DB_CUSTOMIZATION_TYPE_DECISION, "Battery", "Battery", 1},
            {3, KeysInteger.KEY_DB_THEME_INFO_TYPE_COLOR, "Red", "#e53935", 1},
            {3, KeysInteger.KEY_DB_THEME_INFO_TYPE_COLOR, "Blue", "#1e88e5", 0},
            {100, KeysInteger.KEY_DB_THEME_INFO_TYPE_IMAGE, "custom_ambient", "img_dial_ambient", 1},
            {100, KeysInteger.KEY_DB_THEME_INFO_TYPE_IMAGE, KeysInteger.KEY_DEFAULT_AMBIANT_FULL_ANALOG_FILLED + "_full_analog_filled", "", 0},
            {100, KeysInteger.KEY_DB_THEME_INFO_TYPE_IMAGE, KeysInteger.KEY_DEFAULT_AMBIANT_FULL_ANALOG_HOLO + "_full_analog_holo", "", 0},
            {100, KeysInteger.KEY_DB_THEME_INFO_TYPE_IMAGE, KeysInteger.KEY_DEFAULT_AMBIANT_HALF_ANALOG_FILLED + "_half_analog_filled", "", 0},
            {100, KeysInteger.KEY_DB_THEME_INFO_TYPE_IMAGE, KeysInteger.KEY_DEFAULT_AMBIANT_HALF_ANALOG_HOLO + "_half_analog_holo", "", 0},
            {100, KeysInteger.KEY_DB_THEME_INFO_TYPE_IMAGE, KeysInteger.KEY_DEFAULT_AMBIANT_DIGITAL_12H + "_digital_12h", "", 0},
            {100, KeysInteger.KEY_DB_THEME_INFO_TYPE_IMAGE, KeysInteger.KEY_DEFAULT_AMBIANT_DIGITAL_24H + "_digital_24h", "", 0},
    };

    /**
     * The one shared helper, replaced when a different application context arrives.
     */
    private static DatabaseHandler databaseInstance;
    private final Context applicationContext;

    /**
     * Private, so instances come only from getDatabaseInstance. Raising
     * KeysInteger.DATABASE_VERSION triggers onUpgrade.
     */
    private DatabaseHandler(Context applicationContext) {
        super(applicationContext, DATABASE_NAME, null, KeysInteger.DATABASE_VERSION);
        this.applicationContext = applicationContext;
    }

    /**
     * synchronized, so two threads asking at once get the same helper.
     */
    public static synchronized DatabaseHandler getDatabaseInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Callers may pass an activity: it is reduced to its application context first, so the
        // helper never holds an activity.
        if (databaseInstance == null || databaseInstance.applicationContext != applicationContext) {
            databaseInstance = new DatabaseHandler(applicationContext);
        }
        return databaseInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE model column allows at most one face per model, so getWatchFaceIdByModel
        // finds at most one match.
        db.execSQL("CREATE TABLE " + TABLE_WATCHFACE + " (" + COLUMN_WATCHFACE_ID + " INTEGER PRIMARY KEY, " + COLUMN_MODEL + " TEXT UNIQUE)");
        // Nothing here makes watchface_id unique; getInt reads only the first matching row.
        db.execSQL("CREATE TABLE " + TABLE_WATCHFACE_SETTING + " (" + COLUMN_WATCHFACE_SETTING_ID + " INTEGER PRIMARY KEY, " + COLUMN_WATCHFACE_ID + " INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_WATCHFACE_CUSTOMIZATION + " (" + COLUMN_WATCHFACE_SETTING_ID + " INTEGER, " + COLUMN_CONFIG_ID + " INTEGER, "
                + COLUMN_TYPE + " INTEGER, " + COLUMN_NAME + " TEXT, " + COLUMN_VALUE + " TEXT, " + COLUMN_STATUS + " INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_WATCH_AD + " (" + COLUMN_TYPE + " INTEGER, " + COLUMN_NAME + " TEXT, " + COLUMN_PACKAGE_NAME + " TEXT, " + COLUMN_DESCRIPTION + " TEXT)");

        ContentValues watchface = new ContentValues();
        watchface.put(COLUMN_MODEL, "DWA24");
        // INTEGER PRIMARY KEY makes watchface_id the rowid, so insert returns it. On a new table
        // the first face gets id 1, and the setting row below does likewise.
        long watchface_id = db.insert(TABLE_WATCHFACE, null, watchface);
        ContentValues setting = new ContentValues();
        setting.put(COLUMN_WATCHFACE_ID, watchface_id);
        long setting_id = db.insert(TABLE_WATCHFACE_SETTING, null, setting);
        // Inserts the 12 seed rows, each tied to the new setting id. The casts require every row
        // to hold Integer, Integer, String, String, Integer in that order, or a ClassCastException
        // is thrown.
        for (Object[] row : DWA24_CUSTOMIZATIONS) {
            ContentValues customization = new ContentValues();
            customization.put(COLUMN_WATCHFACE_SETTING_ID, setting_id);
            customization.put(COLUMN_CONFIG_ID, (Integer) row[0]);
            customization.put(COLUMN_TYPE, (Integer) row[1]);
            customization.put(COLUMN_NAME, (String) row[2]);
            customization.put(COLUMN_VALUE, (String) row[3]);
            customization.put(COLUMN_STATUS, (Integer) row[4]);
            db.insert(TABLE_WATCHFACE_CUSTOMIZATION, null, customization);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change wipes stored customisations and ads before rebuilding and reseeding;
        // nothing is migrated.
        for (String table : new String[]{TABLE_WATCHFACE, TABLE_WATCHFACE_SETTING, TABLE_WATCHFACE_CUSTOMIZATION, TABLE_WATCH_AD}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public boolean checkWatchFaceModelAlreadyExist(String model) {
        // Counts rows with this model; the model is bound as an argument, so its text needs no
        // escaping.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_WATCHFACE, COLUMN_MODEL + " = ?", new String[]{model}) > 0;
    }

    /**
     * Returns KeysInteger.KEY_DEFAULT when the model is not stored.
     */
    public int getWatchFaceIdByModel(String model) {
        return getInt(TABLE_WATCHFACE, COLUMN_WATCHFACE_ID, COLUMN_MODEL, model);
    }

    public int getWatchFaceSettingIDByWatchfaceID(int watchface_id) {
        // Example: after a fresh create, face id 1 gives setting id 1.
        return getInt(TABLE_WATCHFACE_SETTING, COLUMN_WATCHFACE_SETTING_ID, COLUMN_WATCHFACE_ID, String.valueOf(watchface_id));
    }

    private int getInt(String table, String column, String where_column, String where_value) {
        Cursor cursor = getReadableDatabase().query(table, new String[]{column}, where_column + " = ?", new String[]{where_value}, null, null, null);
        try {
            // Reads only the first row and gives KEY_DEFAULT for both lookups above when nothing
            // matches, so callers must check before using the id. The finally block closes the
            // cursor on every path.
            return cursor.moveToFirst() ? cursor.getInt(0) : KeysInteger.KEY_DEFAULT;
        } finally {
            cursor.close();
        }
    }

    public int getAllWatchAdInfoCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_WATCH_AD);
    }

    public ArrayList<WatchAdInfo> getAllWatchAdInfo() {
        ArrayList<WatchAdInfo> list = new ArrayList<WatchAdInfo>();
        // Sorting by rowid keeps the order in which replaceAllWatchAdInfo inserted the ads.
        Cursor cursor = getReadableDatabase().query(TABLE_WATCH_AD, new String[]{COLUMN_TYPE, COLUMN_NAME, COLUMN_PACKAGE_NAME, COLUMN_DESCRIPTION}, null, null, null, null, "rowid");
        try {
            // An empty table yields an empty list, not null.
            while (cursor.moveToNext()) {
                WatchAdInfo info = new WatchAdInfo();
                info.type = cursor.getInt(0);
                info.name = cursor.getString(1);
                info.package_name = cursor.getString(2);
                info.description = cursor.getString(3);
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Replaces every stored ad with the given ones in one transaction.
     */
    public void replaceAllWatchAdInfo(List<WatchAdInfo> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // An exception thrown before setTransactionSuccessful makes endTransaction roll back,
            // leaving the old ads in place. An empty list only empties the table.
            db.delete(TABLE_WATCH_AD, null, null);
            for (WatchAdInfo info : list) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_TYPE, info.type);
                values.put(COLUMN_NAME, info.name);
                values.put(COLUMN_PACKAGE_NAME, info.package_name);
                values.put(COLUMN_DESCRIPTION, info.description);
                // insert reports a failed row by returning -1 rather than throwing, so such a row
                // is skipped and the transaction still commits.
                db.insert(TABLE_WATCH_AD, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
