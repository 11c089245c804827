package com.app.wearwatchface.handler;

import android.content.Context;
import android.util.DisplayMetrics;

import com.gc.module.uibuilder.UIBuilder;

/**
 * Maps the phone screens' design units (a tall 1440 x 3200 design) onto this screen.
 */
public class UIHandler {

    public static final int DESIGN_WIDTH = 1440;
    public static final int DESIGN_HEIGHT = 3200;

    public static UIBuilder getUIBuilderInstance(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new UIBuilder(DESIGN_WIDTH, DESIGN_HEIGHT, metrics.widthPixels, metrics.heightPixels);
    }
}
