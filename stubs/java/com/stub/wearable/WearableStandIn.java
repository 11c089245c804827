// Stand-in for the wearable data layer (the watch is a device this project cannot have): says
// whether a watch is connected, its battery level and the watch face models it has acknowledged.
// No watch is connected unless a test connects one.
package com.stub.wearable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WearableStandIn {

    /** The level reported when the connected watch has sent no battery reading. */
    public static final int NO_READING = -1;

    private static boolean connected;
    private static int battery_level = NO_READING;
    private static List<String> acknowledged_models = new ArrayList<String>();

    public static void connect(int level, String... models) {
        connected = true;
        battery_level = level;
        acknowledged_models = new ArrayList<String>(Arrays.asList(models));
    }

    public static void disconnect() {
        connected = false;
        battery_level = NO_READING;
        acknowledged_models = new ArrayList<String>();
    }

    public static boolean isConnected() {
        return connected;
    }

    public static int getBatteryLevel() {
        return battery_level;
    }

    public static List<String> getAcknowledgedModels() {
        return acknowledged_models;
    }
}
