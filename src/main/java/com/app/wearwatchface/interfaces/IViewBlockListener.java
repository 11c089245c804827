/*
 * Callback that enables or disables a view as its flag says.
 */
package com.app.wearwatchface.interfaces;

public interface IViewBlockListener {

    void enableDisableView(boolean isViewEnable);
}
