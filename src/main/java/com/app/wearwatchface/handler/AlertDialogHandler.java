/*
 * Shows and closes overlay dialogs held by DialogResources. Each public show method passes a
 * title, message, button labels and one click listener to showDialog. showDialog fills the
 * overlay, makes it visible and asks the IViewBlockListener to disable the views behind it, and
 * closeDialog reverses both steps. Listeners identify the pressed button by comparing the clicked
 * view with dialog.btn_dialog[k], so label order fixes each button's meaning. Choices are stored
 * through AppPreferenceManagerHandler or passed on to RedirectHandler, FragmentRedirectHandler or
 * a mail app.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.wearwatchface.R;
import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.config.ConfigCompany;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.interfaces.IFeedbackDialogHandlingListener;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.resources.DialogResources;

/**
 * Shows the home screen's overlays. A shown overlay blocks the views behind it; closing it hides
 * it and enables them again.
 */
public class AlertDialogHandler {

    /**
     * Label k goes to button k. Buttons past the label count are hidden, and labels past the
     * button count are dropped. Example: two labels on a four-button overlay show buttons 0 and 1
     * and hide 2 and 3. All shown buttons share button_listener.
     */
    private static void showDialog(DialogResources.DialogBoxResources dialog, IViewBlockListener listener, String title, String message,
                                   int[] button_labels, View.OnClickListener button_listener) {
        dialog.txt_dialog_title.setText(title);
        dialog.txt_dialog_message.setText(message);
        for (int k = 0; k < dialog.btn_dialog.length; k++) {
            if (k < button_labels.length) {
                dialog.btn_dialog[k].setText(button_labels[k]);
                dialog.btn_dialog[k].setOnClickListener(button_listener);
                dialog.btn_dialog[k].setVisibility(View.VISIBLE);
            } else {
                dialog.btn_dialog[k].setVisibility(View.GONE);
            }
        }
        dialog.container.setVisibility(View.VISIBLE);
        // Every show path ends with the views behind disabled, and only closeDialog enables them
        // again. A button path that should dismiss the overlay must therefore call closeDialog.
        listener.enableDisableView(false);
    }

    /**
     * Hides the overlay first, then re-enables the views behind it. Every dismissing path in this
     * class goes through here.
     */
    public static void closeDialog(View dialog_container, IViewBlockListener listener) {
        dialog_container.setVisibility(View.GONE);
        listener.enableDisableView(true);
    }

    /**
     * Install opens the store page of the wear companion package; cancel only closes.
     */
    public static void showAndroidWearInstallationDialog(final Activity activity, final DialogResources.DefaultDialog1Resources dialog, final IViewBlockListener listener) {
        showDialog(dialog, listener, activity.getString(R.string.dialog_wear_install_title), activity.getString(R.string.dialog_wear_install_message),
                new int[]{R.string.btn_install, R.string.btn_cancel}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes before redirecting, so the views behind are enabled again whether
                        // the user installs or cancels.
                        closeDialog(dialog.container, listener);
                        if (v == dialog.btn_dialog[0]) {
                            RedirectHandler.redirectMarketPage(activity, ConfigApp.PACKAGE_ANDROID_WEAR_APP);
                        }
                    }
                });
    }

    public static void showInstructionDialog(Activity activity, final DialogResources.DefaultDialog2Resources dialog, final IViewBlockListener listener) {
        showDialog(dialog, listener, activity.getString(R.string.dialog_instruction_title), activity.getString(R.string.dialog_instruction_message),
                new int[]{R.string.btn_ok}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeDialog(dialog.container, listener);
                    }
                });
    }

    /**
     * Not now, never, or give feedback: the last two store the feedback status, give feedback
     * opens this app in the store. Then the optional feedback listener hears the choice.
     */
    public static void showFeedbackDialog_1(final Activity activity, final DialogResources.FeedbackResources dialog, final IViewBlockListener listener,
                                            final IFeedbackDialogHandlingListener feedback_listener) {
        showDialog(dialog, listener, activity.getString(R.string.dialog_feedback_title), activity.getString(R.string.dialog_feedback_message),
                new int[]{R.string.btn_not_now, R.string.btn_never, R.string.btn_give_feedback}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v != dialog.btn_dialog[0]) {
                            AppPreferenceManagerHandler.setFeedbackStatus(activity, true);
                        }
                        if (v == dialog.btn_dialog[2]) {
                            RedirectHandler.redirectMarketPage(activity, activity.getPackageName());
                        }
                        // The overlay closes before the optional listener hears the choice, so the
                        // views behind are already enabled when it runs. With no listener,
                        // handling ends here.
                        closeDialog(dialog.container, listener);
                        if (feedback_listener == null) {
                            return;
                        }
                        if (v == dialog.btn_dialog[0]) {
                            feedback_listener.onFeedbackDialogNotNow(dialog.container);
                        } else if (v == dialog.btn_dialog[1]) {
                            feedback_listener.onFeedbackDialogNever(dialog.container);
                        } else {
                            feedback_listener.onFeedbackDialogGiveFeedback(dialog.container);
                        }
                    }
                });
    }

    public static void showFeedbackConfirmationDialog(final Activity activity, DialogResources dialogResources, final IViewBlockListener listener) {
        // Uses the first default overlay from the shared DialogResources instead of taking an
        // overlay as a parameter.
        final DialogResources.DefaultDialog1Resources dialog = dialogResources._default_dialog_1_resources;
        showDialog(dialog, listener, activity.getString(R.string.dialog_feedback_confirmation_title),
                activity.getString(R.string.dialog_feedback_confirmation_message, ConfigCompany.getCompany_SupportEmail()),
                new int[]{R.string.btn_send_feedback, R.string.btn_cancel}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeDialog(dialog.container, listener);
                        if (v == dialog.btn_dialog[0]) {
                            // ACTION_SENDTO with a mailto URI targets mail apps; the subject is
                            // set to the app name.
                            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ConfigCompany.getCompany_SupportEmail()));
                            mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                            activity.startActivity(mail);
                        }
                    }
                });
    }

    /**
     * Shows the stored weather; the first three buttons choose Celsius, Fahrenheit or Kelvin.
     */
    public static void showWeatherSettingDialog(final Activity activity, final DialogResources.WeatherSettingResources dialog, final IViewBlockListener listener) {
        // This overlay needs at least four buttons, since the listener reads btn_dialog[3].
        showDialog(dialog, listener, activity.getString(R.string.dialog_weather_title), null,
                new int[]{R.string.btn_celcius, R.string.btn_farhenheit, R.string.btn_kelvin, R.string.btn_close}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only Close dismisses. A unit button stores its choice and redraws the
                        // temperature while the overlay stays open. Example: pressing button 1
                        // stores the Fahrenheit key and shows the stored Celsius value converted.
                        if (v == dialog.btn_dialog[3]) {
                            closeDialog(dialog.container, listener);
                        } else {
                            AppPreferenceManagerHandler.setTemperatureFormula(activity, v == dialog.btn_dialog[0] ? KeysInteger.KEY_TEMPRATURE_FORMULA_CELCIUS
                                    : v == dialog.btn_dialog[1] ? KeysInteger.KEY_TEMPRATURE_FORMULA_FARHENHEIT : KeysInteger.KEY_TEMPRATURE_FORMULA_KELVIN);
                            AppContentHandler.updateWeatherData(activity, dialog);
                        }
                    }
                });
        // Needed on first show, since showDialog set the message to null.
        AppContentHandler.updateWeatherData(activity, dialog);
    }

    public static void showWatchMagazineContestDialog(final Activity activity, final DialogResources dialogResources, final IViewBlockListener listener) {
        // The whole DialogResources is kept as well, because both fragment redirects below take
        // it.
        final DialogResources.MagazineContestResources dialog = dialogResources._magazine_contest_resources;
        showDialog(dialog, listener, activity.getString(R.string.dialog_magazine_title),
                activity.getString(R.string.dialog_magazine_message, ConfigMarket.getMagazineContestHashtag()),
                new int[]{R.string.btn_participate, R.string.btn_view_results, R.string.btn_close}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Participate and view results leave the overlay open and the views behind
                        // disabled here. Only the close button calls closeDialog.
                        if (v == dialog.btn_dialog[0]) {
                            FragmentRedirectHandler.onMagazineCreateFragment(activity, dialogResources, listener);
                        } else if (v == dialog.btn_dialog[1]) {
                            FragmentRedirectHandler.onMagazineFeaturedFragment(activity, dialogResources, listener);
                        } else {
                            closeDialog(dialog.container, listener);
                        }
                    }
                });
    }
}
