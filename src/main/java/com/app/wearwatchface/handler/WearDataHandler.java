package com.app.wearwatchface.handler;

import android.content.Context;

import com.stub.wearable.WearableStandIn;

/**
 * Reads what the connected watch reports through the wearable data layer.
 */
public class WearDataHandler {

    /**
     * When the watch has acknowledged a model that the database holds, a watch face has run.
     */
    public static void checkWearModelAck(Context context) {
        for (String model : WearableStandIn.getAcknowledgedModels()) {
            if (DatabaseHandler.getDatabaseInstance(context).checkWatchFaceModelAlreadyExist(model)) {
                AppPreferenceManagerHandler.setSuccessfullyRunWatchfaceStatus(context, true);
            }
        }
    }
}
