/*
 * Holds the view references of the home screen's overlays, looked up in the activity's layout when
 * initDialogs runs. Five overlays share the dialog_box layout and are read through
 * DialogBoxResources, which finds the title, the message and four buttons inside that overlay's
 * own container. The innovative ad overlay also finds its text and its two click containers, while
 * the remaining overlays keep just their container. The constructor only stores the activity and
 * the listener, so every overlay field is null until initDialogs is called, and initDialogs needs
 * the activity's content view set first.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.interfaces.IViewBlockListener;

/**
 * The overlays of the home screen. Each one is a full-screen container in activity_home, hidden
 * until AlertDialogHandler (or the ad renderer) shows it.
 */
public class DialogResources {

    public Activity context;
    public IViewBlockListener listener;

    public DefaultDialog1Resources _default_dialog_1_resources;
    public DefaultDialog2Resources _default_dialog_2_resources;
    public FeedbackResources _feedback_resources;
    public WeatherSettingResources _weather_setting_resources;
    public MagazineContestResources _magazine_contest_resources;
    public InnovativeAdDialogResources _innovative_ad_dialog_resources;
    public WeatherLocationSettingResources _weather_location_setting_resources;
    public ChoiceListDialogResources _choicelist_dialog_resources;
    public MissedCallSettingResources _missedcall_setting_resources;
    public ColorPickerResources _colorpicker_resources;
    public TutorialDialogResources _tutorial_dialog_resources;

    public DialogResources(Activity context, IViewBlockListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each call replaces every overlay field with fresh lookups. If an overlay container is
     * missing from the layout, a DialogBoxResources constructor throws NullPointerException on its
     * first child lookup, and InnovativeAdDialogResources throws at setOnClickListener. The
     * single-container classes just store null.
     */
    public void initDialogs() {
        _default_dialog_1_resources = new DefaultDialog1Resources(context);
        _default_dialog_2_resources = new DefaultDialog2Resources(context);
        _feedback_resources = new FeedbackResources(context);
        _weather_setting_resources = new WeatherSettingResources(context);
        _magazine_contest_resources = new MagazineContestResources(context);
        _innovative_ad_dialog_resources = new InnovativeAdDialogResources(context);
        _weather_location_setting_resources = new WeatherLocationSettingResources(context);
        _choicelist_dialog_resources = new ChoiceListDialogResources(context);
        _missedcall_setting_resources = new MissedCallSettingResources(context);
        _colorpicker_resources = new ColorPickerResources(context);
        _tutorial_dialog_resources = new TutorialDialogResources(context);
    }

    /**
     * A dialog box of layout dialog_box: a title, a message and up to four buttons.
     */
    public static class DialogBoxResources {
        /**
         * The overlay's root view, whose visibility shows or hides the whole overlay.
         */
        public View container;
        public TextView txt_dialog_title;
        public TextView txt_dialog_message;
        public Button[] btn_dialog;

        DialogBoxResources(Activity context, int container_id) {
            container = context.findViewById(container_id);
            // Children are searched inside container, not in the whole activity, because all five
            // dialog-box overlays include the same dialog_box ids. A lookup from the activity
            // would return the first overlay's views for every one of them.
            txt_dialog_title = (TextView) container.findViewById(R.id.txt_dialog_title);
            txt_dialog_message = (TextView) container.findViewById(R.id.txt_dialog_message);
            // Slot k holds btn_dialog_(k+1), so btn_dialog[0] is the first button. A layout
            // lacking one of these ids leaves null in that slot.
            btn_dialog = new Button[]{(Button) container.findViewById(R.id.btn_dialog_1), (Button) container.findViewById(R.id.btn_dialog_2),
                    (Button) container.findViewById(R.id.btn_dialog_3), (Button) container.findViewById(R.id.btn_dialog_4)};
        }
    }

    public static class DefaultDialog1Resources extends DialogBoxResources {
        /**
         * The same view as container, kept again under an overlay-specific name; the other
         * DialogBoxResources subclasses below do the same with their own container id.
         */
        public View full_container_dialog_default_1_include;

        DefaultDialog1Resources(Activity context) {
            super(context, R.id.full_container_dialog_default_1_include);
            full_container_dialog_default_1_include = container;
        }
    }

    public static class DefaultDialog2Resources extends DialogBoxResources {
        public View full_container_dialog_default_2_include;

        DefaultDialog2Resources(Activity context) {
            super(context, R.id.full_container_dialog_default_2_include);
            full_container_dialog_default_2_include = container;
        }
    }

    public static class FeedbackResources extends DialogBoxResources {
        public View full_container_dialog_feedback_include;

        FeedbackResources(Activity context) {
            super(context, R.id.full_container_dialog_feedback_include);
            full_container_dialog_feedback_include = container;
        }
    }

    public static class WeatherSettingResources extends DialogBoxResources {
        public View full_container_dialog_weather_setting_include;

        WeatherSettingResources(Activity context) {
            super(context, R.id.full_container_dialog_weather_setting_include);
            full_container_dialog_weather_setting_include = container;
        }
    }

    public static class MagazineContestResources extends DialogBoxResources {
        public View full_container_dialog_magazine_contest_include;

        MagazineContestResources(Activity context) {
            super(context, R.id.full_container_dialog_magazine_contest_include);
            full_container_dialog_magazine_contest_include = container;
        }
    }

    /**
     * The innovative ad's overlay: its text, cancel (container 1) and install (container 2), both
     * handled by the activity's onClick.
     */
    public static class InnovativeAdDialogResources {
        public View full_container_dialog_innovative_ad_include;
        public TextView txt_dialog_innovative_ad;
        public View container_dialog_innovative_ad_1;
        public View container_dialog_innovative_ad_2;

        InnovativeAdDialogResources(Activity context) {
            // Unlike DialogBoxResources, the text and both click containers are found from the
            // whole activity layout, so the first view with each id in that layout is taken.
            full_container_dialog_innovative_ad_include = context.findViewById(R.id.full_container_dialog_innovative_ad_include);
            txt_dialog_innovative_ad = (TextView) context.findViewById(R.id.txt_dialog_innovative_ad);
            container_dialog_innovative_ad_1 = context.findViewById(R.id.container_dialog_innovative_ad_1);
            container_dialog_innovative_ad_2 = context.findViewById(R.id.container_dialog_innovative_ad_2);
            // Both casts need the activity to implement View.OnClickListener; otherwise
            // construction fails with ClassCastException.
            container_dialog_innovative_ad_1.setOnClickListener((View.OnClickListener) context);
            container_dialog_innovative_ad_2.setOnClickListener((View.OnClickListener) context);
        }
    }

    public static class WeatherLocationSettingResources {
        public View full_container_dialog_weather_location_setting_include;

        WeatherLocationSettingResources(Activity context) {
            // Only the container is looked up; if the layout lacks the id this stores null without
            // an error here, and the same holds for the three classes below.
            full_container_dialog_weather_location_setting_include = context.findViewById(R.id.full_container_dialog_weather_location_setting_include);
        }
    }

    public static class ChoiceListDialogResources {
        public View full_container_dialog_choicelist_include;

        ChoiceListDialogResources(Activity context) {
            full_container_dialog_choicelist_include = context.findViewById(R.id.full_container_dialog_choicelist_include);
        }
    }

    public static class MissedCallSettingResources {
        public View full_container_dialog_missedcall_setting_include;

        MissedCallSettingResources(Activity context) {
            full_container_dialog_missedcall_setting_include = context.findViewById(R.id.full_container_dialog_missedcall_setting_include);
        }
    }

    public static class ColorPickerResources {
        public View full_container_dialog_color_picker_include;

        ColorPickerResources(Activity context) {
            full_container_dialog_color_picker_include = context.findViewById(R.id.full_container_dialog_color_picker_include);
        }
    }

    public static class TutorialDialogResources {
        public View full_container_dialog_tutorial_include;

        TutorialDialogResources(Activity context) {
            full_container_dialog_tutorial_include = context.findViewById(R.id.full_container_dialog_tutorial_include);
        }
    }
}
