package com.app.wearwatchface.resources;

import android.app.Activity;

/**
 * The magazine cover screen's resources; the home screen shows no cover yet.
 */
public class MagzineCoverResources {

    public Activity context;

    public MagzineCoverResources(Activity context) {
        this.context = context;
    }
}
