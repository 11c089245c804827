package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.Paint;

/**
 * The shared bitmap paints: smoothed for the interactive face, plain (no anti-aliasing
 * or filtering) for the ambient one.
 */
public class AntialiasHandler {

    private static Paint antialiasInstance;
    private static Paint antialiasInstanceAmbiant;

    public static Paint getAntialiasInstance() {
        if (antialiasInstance == null) {
            antialiasInstance = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        return antialiasInstance;
    }

    public static Paint getAntialiasInstanceAmbiant(Context context) {
        if (antialiasInstanceAmbiant == null) {
            antialiasInstanceAmbiant = new Paint();
        }
        return antialiasInstanceAmbiant;
    }
}
