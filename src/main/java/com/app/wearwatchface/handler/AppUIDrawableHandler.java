/*
 * Supplies drawables for the app's screens. Footer tabs and bottom-menu icons choose a fixed
 * resource by a flag. Paging dots, button selectors and backgrounds are built from colour strings,
 * some taken from the look and feel that AppLookAndFeelHandler returns, and are converted to
 * colours with UtilsGeneral.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.app.wearwatchface.R;
import com.app.wearwatchface.model.AppLookAndFeel;
import com.module.utilityfunctionlib.UtilsGeneral;

/**
 * The drawables of the app's screens: footer tabs, bottom-menu icons, paging arrows and dots,
 * and the backgrounds built from the look and feel.
 */
public class AppUIDrawableHandler {

    public static final String COLOR_FOOTER_SELECTED = "#00897b";
    public static final String COLOR_FOOTER_DEFAULT = "#1c262b";

    public static Drawable getWatchfaceSetting(Context context, boolean selected) {
        // Context.getDrawable(int) is available from API level 21.
        return context.getDrawable(selected ? R.drawable.ic_footer_watchface_selected : R.drawable.ic_footer_watchface);
    }

    public static Drawable getFooterMoreDesign(Context context, boolean selected) {
        return context.getDrawable(selected ? R.drawable.ic_footer_moredesign_selected : R.drawable.ic_footer_moredesign);
    }

    public static Drawable getFooterSetting(Context context, boolean selected) {
        return context.getDrawable(selected ? R.drawable.ic_footer_setting_selected : R.drawable.ic_footer_setting);
    }

    public static Drawable getFooterButtonSelector(Context context, boolean selected) {
        // A plain colour, not a state list, so callers must fetch it again when the tab selection
        // changes.
        return new ColorDrawable(UtilsGeneral.convertStringToIntegerColor(selected ? COLOR_FOOTER_SELECTED : COLOR_FOOTER_DEFAULT));
    }

    public static Drawable getInnovativeAdImage(Context context) {
        return context.getDrawable(R.drawable.ic_innovative_ad);
    }

    public static void addPagingDotBackground(Context context, View paging_dot, boolean selected) {
        // Reads the current look and feel on every call, so the dots follow whichever template it
        // returns.
        AppLookAndFeel.PagingDotInfo info = AppLookAndFeelHandler.getAppLookAndFeelInstance(context).app_paging_dot;
        // Each dot gets its own oval, so changing one dot's colour cannot affect the others.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(UtilsGeneral.convertStringToIntegerColor(selected ? info.color_selected : info.color_default));
        paging_dot.setBackground(dot);
    }

    public static Drawable getBottomMenu_NewImage(Context context) {
        return context.getDrawable(R.drawable.ic_new);
    }

    public static Drawable getBottomMenu_Feedback_Image(Context context, boolean feedback_given) {
        // Returns one of two icons, for before and after feedback is given; the caller supplies
        // that state.
        return context.getDrawable(feedback_given ? R.drawable.ic_feedback_given : R.drawable.ic_feedback);
    }

    public static Drawable getBottomMenu_weathersetting_Image(Context context) {
        return context.getDrawable(R.drawable.ic_weather);
    }

    public static Drawable getBottomMenu_magzine_Image(Context context) {
        return context.getDrawable(R.drawable.ic_magazine);
    }

    public static Drawable getBottomMenu_share_Image(Context context) {
        return context.getDrawable(R.drawable.ic_share);
    }

    public static Drawable getLeftImage(Context context) {
        return context.getDrawable(R.drawable.ic_arrow_left);
    }

    public static Drawable getRightImage(Context context) {
        return context.getDrawable(R.drawable.ic_arrow_right);
    }

    public static Drawable getButtonSelectorByButtonInfo(Context context, AppLookAndFeel.ButtonInfo info) {
        StateListDrawable selector = new StateListDrawable();
        // Order matters: a StateListDrawable uses the first state set that matches, and the empty
        // set matches every state. The pressed colour must therefore be added first, or it would
        // never show.
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(UtilsGeneral.convertStringToIntegerColor(info.color_pressed)));
        selector.addState(new int[]{}, new ColorDrawable(UtilsGeneral.convertStringToIntegerColor(info.color_normal)));
        return selector;
    }

    public static void addAppBackground(Context context, View view, AppLookAndFeel.BackgroundInfo info) {
        // Only the background colour is used, and it replaces the view's previous background.
        view.setBackgroundColor(UtilsGeneral.convertStringToIntegerColor(info.color_background));
    }
}
