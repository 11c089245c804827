package com.app.wearwatchface.helper;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A watch face drawn on the phone: initialised once, drawn per frame, and kept up to date by its
 * setting and data receivers while it is shown.
 */
public abstract class WatchFaceBuilder {

    public abstract void initBuilder(Context context);

    public abstract void onDraw(Canvas canvas, int device_canvas_width, int device_canvas_height);

    public abstract void registerWatchfaceSettingUpdateReciever();

    public abstract void unregisterWatchfaceSettingUpdateReciever();

    public abstract void registerDataUpdateReciever();

    public abstract void unregisterDataUpdateReciever();
}
