/*
 * Build-time switches read by the other config and handler classes: which developer's branding,
 * templates and builder target apply, plus feedback-dialog counts and the name of the magazine
 * workspace directory. DEVELOPER is the value every developer switch in those classes branches on.
 */
package com.app.wearwatchface.config;

import static com.app.wearwatchface.keys.KeysInteger.KEY_BUILDER_FOR_HANDHELD;
import static com.app.wearwatchface.keys.KeysInteger.KEY_DEVELOPER_DROIIPD;
import static com.app.wearwatchface.keys.KeysInteger.KEY_FEEDBACK_DIALOG_TYPE_ON_APP_EXIT;
import static com.app.wearwatchface.keys.KeysInteger.TEMPLATE_1_LOOKANDFEEL_1;
import static com.app.wearwatchface.keys.KeysInteger.TEMPLATE_UI_1;

public class ConfigApp {

    /**
     * Set from a final key, so this is a compile-time constant and each switch on it resolves to
     * one fixed branch per build.
     */
    public static final int DEVELOPER = KEY_DEVELOPER_DROIIPD;

    public static final boolean IS_DEVELOPER_MODE = false;

    public static final int DURATION_FOR_SPLASH = 1;

    public static final String PACKAGE_ANDROID_WEAR_APP = "com.google.android.wearable.app";
    public static final boolean IS_FREE_VERSION = true;

    /**
     * KEY_BUILDER_FOR_HANDHELD is a mutable static, so this field copies its value once when the
     * class initializes. Later changes to that key do not reach this field.
     */
    public static final int BUILDER_FOR = KEY_BUILDER_FOR_HANDHELD;

    public static final int CURRENT_APP_LOOKANDFEEL_TEMPLATE = TEMPLATE_1_LOOKANDFEEL_1;
    public static final int CURRENT_APP_UI_TEMPLATE = TEMPLATE_UI_1;

    public static final int[] LIST_FEEDBACK_DIALOG_TYPE = new int[]{KEY_FEEDBACK_DIALOG_TYPE_ON_APP_EXIT};
    public static final int EXTRA_COUNT_FOR_FEEDBACK = 8;


    /**
     * These limits are not final, unlike the counts above, so they can be reassigned at runtime.
     */
    public static int MAX_COUNT_FOR_FORCE_FEEDBACK = 30;
    public static int MAX_COUNT_FOR_FEEDBACK = 5;

    public static String DIR_MAGAZINE_WORKSPACE = "watch_magazine_workspace";


}
