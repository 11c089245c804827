package com.app.wearwatchface.handler;

import android.content.Context;

import com.gc.module.uibuilder.UIBuilder;

/**
 * Maps the watch face's 640 x 640 design units onto the preview's square, as wide as the screen.
 */
public class WearUIHandler {

    public static final int DESIGN_SIZE = 640;

    public static UIBuilder getUIBuilderInstance(Context context) {
        int size = context.getResources().getDisplayMetrics().widthPixels;
        return new UIBuilder(DESIGN_SIZE, DESIGN_SIZE, size, size);
    }
}
