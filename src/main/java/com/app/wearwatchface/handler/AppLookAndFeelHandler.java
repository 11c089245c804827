/*
 * Resolves one AppLookAndFeel through nested switches on developer, look-and-feel template and UI
 * template, then caches it in a static field. For each of the two developers, only template 1
 * combined with UI template 1 is handled; any other combination leaves the field unchanged.
 */
package com.app.wearwatchface.handler;

import static com.app.wearwatchface.keys.KeysInteger.KEY_DEVELOPER_DROIIPD;
import static com.app.wearwatchface.keys.KeysInteger.KEY_DEVELOPER_ELITEFACE;
import static com.app.wearwatchface.keys.KeysInteger.TEMPLATE_1_LOOKANDFEEL_1;
import static com.app.wearwatchface.keys.KeysInteger.TEMPLATE_UI_1;

import android.content.Context;

import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.config.ConfigLookAndFeel_DroiipD;
import com.app.wearwatchface.config.ConfigLookAndFeel_Eliteface;
import com.app.wearwatchface.model.AppLookAndFeel;

public class AppLookAndFeelHandler {

    /**
     * Package-private cache that stays null until a switch branch matches. While it remains null,
     * every getter call runs the resolution again.
     */
    static AppLookAndFeel appLookAndFeel;

    /**
     * Calling this directly re-resolves the look and feel and overwrites the cached instance, even
     * when one already exists. Example: DEVELOPER 5 with both templates set to 1 reaches the first
     * inner case and takes the instance from ConfigLookAndFeel_DroiipD.
     */
    public static void initAppLookAndFeelHandler(Context context){

        switch (ConfigApp.DEVELOPER) {
            case KEY_DEVELOPER_DROIIPD:
                switch (ConfigApp.CURRENT_APP_LOOKANDFEEL_TEMPLATE) {
                    case TEMPLATE_1_LOOKANDFEEL_1:
                        switch (ConfigApp.CURRENT_APP_UI_TEMPLATE) {
                            case TEMPLATE_UI_1:
                                appLookAndFeel = ConfigLookAndFeel_DroiipD.getTemplate_1_LookAndFeel_1(context);
                                break;
                        }
                        break;
                }
                // Without this break, the first developer's case would fall through into the
                // second and replace the instance with the other developer's look and feel.
                break;
            case KEY_DEVELOPER_ELITEFACE:
                switch (ConfigApp.CURRENT_APP_LOOKANDFEEL_TEMPLATE) {
                    case TEMPLATE_1_LOOKANDFEEL_1:
                        switch (ConfigApp.CURRENT_APP_UI_TEMPLATE) {
                            case TEMPLATE_UI_1:
                                appLookAndFeel = ConfigLookAndFeel_Eliteface.getTemplate_1_LookAndFeel_1(context);
                                break;
                        }
                        break;
                }
                break;

        }
    }

    /**
     * Resolves on first use only; afterwards it returns the same shared instance, whatever context
     * is passed.
     */
    public static AppLookAndFeel getAppLookAndFeelInstance(Context context){
        if(appLookAndFeel==null){
            initAppLookAndFeelHandler(context);
        }
        return appLookAndFeel;
    }

}
