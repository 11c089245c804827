/*
 * Shows a short toast saying there are no more designs.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.widget.Toast;

import com.app.wearwatchface.R;

public class ToastHandler {

    public static void showNoMoreDesigns(Context context) {
        Toast.makeText(context, R.string.toast_no_more_designs, Toast.LENGTH_SHORT).show();
    }
}
