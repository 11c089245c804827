/*
 * Builds one complete look-and-feel template from fixed colour strings. It sets the paging dot
 * colours, the light description text with its shadow, the bottom-menu button's normal and pressed
 * colours, and the app background. AppUIDrawableHandler later turns the dot, button and background
 * values into drawables.
 */
package com.app.wearwatchface.config;

import android.content.Context;

import com.app.wearwatchface.model.AppLookAndFeel;

public class ConfigLookAndFeel_DroiipD {

    /**
     * Every call creates a new object, so a caller may change the result without affecting later
     * calls. ConfigLookAndFeel_Eliteface changes its copy this way.
     */
    public static AppLookAndFeel getTemplate_1_LookAndFeel_1(Context context) {
        AppLookAndFeel lookAndFeel = new AppLookAndFeel();

        lookAndFeel.app_paging_dot = new AppLookAndFeel.PagingDotInfo();
        lookAndFeel.app_paging_dot.color_selected = "#ffffff";
        lookAndFeel.app_paging_dot.color_default = "#5f6b7a";

        lookAndFeel.txt_info_description_light = new AppLookAndFeel.TextInfo();
        lookAndFeel.txt_info_description_light.color_text = "#e8eaed";
        lookAndFeel.txt_info_description_light.shadow_text = new AppLookAndFeel.ShadowInfo();
        lookAndFeel.txt_info_description_light.shadow_text.shadow_radius = 2;
        lookAndFeel.txt_info_description_light.shadow_text.shadow_dx = 1;
        lookAndFeel.txt_info_description_light.shadow_text.shadow_dy = 1;
        lookAndFeel.txt_info_description_light.shadow_text.shadow_color = "#000000";

        lookAndFeel.btn_bottom_menu = new AppLookAndFeel.ButtonInfo();
        lookAndFeel.btn_bottom_menu.color_normal = "#37474f";
        lookAndFeel.btn_bottom_menu.color_pressed = "#00897b";

        lookAndFeel.app_background = new AppLookAndFeel.BackgroundInfo();
        lookAndFeel.app_background.color_background = "#263238";
        return lookAndFeel;
    }
}
