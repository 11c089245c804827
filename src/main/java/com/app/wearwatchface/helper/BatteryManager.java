/*
 * Holds the text shown for the phone's and the watch's battery levels. The values keep their
 * defaults until initBatteryInfo or its two parts refresh them. The getters only return the last
 * stored strings. One instance is shared, tied to the application context.
 */
package com.app.wearwatchface.helper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.stub.wearable.WearableStandIn;

/**
 * The phone's and the watch's battery level as the watch face writes them: a percentage, "x" when
 * no watch is connected, "?" when there is no reading.
 */
public class BatteryManager {

    private static BatteryManager instance;

    private final Context applicationContext;
    private String device_battery_percentage = "?";
    private String wear_battery_percentage = "x";

    private BatteryManager(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized BatteryManager getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        // A new instance replaces the old one only when the application context differs. The new
        // instance starts again from the defaults.
        if (instance == null || instance.applicationContext != applicationContext) {
            instance = new BatteryManager(applicationContext);
        }
        return instance;
    }

    public void initBatteryInfo() {
        initBatteryInfo_Device();
        initBatteryInfo_Wear();
    }

    /**
     * Reads the sticky battery broadcast.
     */
    public void initBatteryInfo_Device() {
        // Passing a null receiver returns the current sticky ACTION_BATTERY_CHANGED intent without
        // registering anything. The result may be null.
        Intent battery = applicationContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
        // A missing intent, a negative level or a non-positive scale gives "?". Otherwise integer
        // division truncates. For example, level 45 of scale 100 gives "45", and level 2 of scale
        // 3 gives "66".
        device_battery_percentage = level < 0 || scale <= 0 ? "?" : String.valueOf(level * 100 / scale);
    }

    public void initBatteryInfo_Wear() {
        // A watch that is not connected is marked "x" before any reading is tried.
        if (!WearableStandIn.isConnected()) {
            wear_battery_percentage = "x";
        } else if (WearableStandIn.getBatteryLevel() == WearableStandIn.NO_READING) {
            // NO_READING from a connected watch is shown as "?". Any other level is written as its
            // decimal value.
            wear_battery_percentage = "?";
        } else {
            wear_battery_percentage = String.valueOf(WearableStandIn.getBatteryLevel());
        }
    }

    public String getDeviceBatteryPercentageForText() {
        return device_battery_percentage;
    }

    public String getWearBatteryPercentageForText() {
        return wear_battery_percentage;
    }
}
