/*
 * Reuses the DroiipD template and overrides only the bottom-menu button and background colours,
 * keeping its paging dots and description text.
 */
package com.app.wearwatchface.config;

import android.content.Context;

import com.app.wearwatchface.model.AppLookAndFeel;

/**
 * The same template as ConfigLookAndFeel_DroiipD in this developer's colours.
 */
public class ConfigLookAndFeel_Eliteface {

    public static AppLookAndFeel getTemplate_1_LookAndFeel_1(Context context) {
        // The base call returns a fresh object, so these overrides never reach the DroiipD
        // template.
        AppLookAndFeel lookAndFeel = ConfigLookAndFeel_DroiipD.getTemplate_1_LookAndFeel_1(context);
        lookAndFeel.btn_bottom_menu.color_normal = "#4e342e";
        lookAndFeel.btn_bottom_menu.color_pressed = "#ff8f00";
        lookAndFeel.app_background.color_background = "#3e2723";
        return lookAndFeel;
    }
}
