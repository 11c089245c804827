package com.app.wearwatchface.helper;

import android.content.Context;
import android.content.Intent;

import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.service.DataHandlingService;

public class AppUtilsFunc {

    /** The activity now running, set by HomeActivity at start and cleared when it is destroyed. */
    public static Context context;

    public static void startDataHandlingService(Context context) {
        context.startService(new Intent(context, DataHandlingService.class));
    }

    /**
     * Starts the service where the system allows it; from the background it may refuse.
     */
    public static void startDataHandlingServiceIfPossible(Context context) {
        try {
            startDataHandlingService(context);
        } catch (IllegalStateException e) {
        }
    }

    public static boolean checkIfFeedbackDialogTypeExistByType(int type) {
        for (int feedback_type : ConfigApp.LIST_FEEDBACK_DIALOG_TYPE) {
            if (feedback_type == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Feedback is asked for only until the user gave it or refused it for ever.
     */
    public static boolean canShowFeedbackDialog(Context context) {
        return !AppPreferenceManagerHandler.getFeedbackStatus(context);
    }

    public static void sendDataUpdateBroadcast(Context context, int type) {
        Intent intent = new Intent(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);
        intent.putExtra(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE, type);
        context.sendBroadcast(intent);
    }
}
