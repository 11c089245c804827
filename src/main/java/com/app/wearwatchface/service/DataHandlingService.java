/*
 * Keeps a single battery receiver registered while the service runs and turns each battery-changed
 * broadcast into the app's data-update broadcast of the device battery type.
 */
package com.app.wearwatchface.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.keys.KeysInteger;

/**
 * Sends the data-update broadcast with the device battery type whenever the phone's battery
 * changes, so a watch face shown in the app redraws its phone gauge.
 */
public class DataHandlingService extends Service {

    private BroadcastReceiver batteryReceiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check makes repeated start commands reuse the one receiver instead of
        // registering duplicates.
        if (batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AppUtilsFunc.sendDataUpdateBroadcast(context, KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY);
                }
            };
            // Battery-changed is a sticky broadcast, so the receiver also gets the current battery
            // state straight after registering.
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
        // START_STICKY asks the system to recreate the service after it is killed; the new
        // instance registers its receiver again on its start command.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The guard covers a service destroyed before any start command registered the receiver.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound and is only started.
        return null;
    }
}
