package com.app.wearwatchface.model;

import android.graphics.Typeface;

/**
 * The app's look: colours of the paging dots, text styles, button and background. Colours are
 * "#rrggbb" strings.
 */
public class AppLookAndFeel {

    public PagingDotInfo app_paging_dot;
    public TextInfo txt_info_description_light;
    public ButtonInfo btn_bottom_menu;
    public BackgroundInfo app_background;

    public static class PagingDotInfo {
        public String color_selected;
        public String color_default;
    }

    public static class TextInfo {
        /** null keeps the layout's typeface. */
        public Typeface typeface_text;
        public String color_text;
        /** null draws no shadow. */
        public ShadowInfo shadow_text;
    }

    public static class ShadowInfo {
        public float shadow_radius;
        public float shadow_dx;
        public float shadow_dy;
        public String shadow_color;
    }

    public static class ButtonInfo {
        public String color_normal;
        public String color_pressed;
    }

    public static class BackgroundInfo {
        public String color_background;
    }
}
