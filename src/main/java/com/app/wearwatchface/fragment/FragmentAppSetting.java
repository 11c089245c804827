/*
 * Inflates the settings layout and routes clicks on its eight social, shop and support controls to
 * the hosting activity, which does the handling.
 */
package com.app.wearwatchface.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;

/**
 * The app settings tab: social pages, the developer's apps, instructions, website and send love,
 * each clicked through the activity.
 */
public class FragmentAppSetting extends Fragment {

    /**
     * Every id here must exist in fragment_app_setting. Otherwise findViewById returns null and
     * the setOnClickListener call throws.
     */
    private static final int[] CLICKABLE_IDS = {
            R.id.btn_fragment_app_setting_followus_facebook, R.id.btn_fragment_app_setting_followus_twitter,
            R.id.btn_fragment_app_setting_followus_instagram, R.id.btn_fragment_app_setting_followus_gmail,
            R.id.container_fragment_app_setting_menu_shop_enter, R.id.container_fragment_app_setting_menu_support_instruction,
            R.id.container_fragment_app_setting_menu_support_web, R.id.container_fragment_app_setting_menu_support_sendlove};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_app_setting, container, false);
        for (int id : CLICKABLE_IDS) {
            // The hosting activity must implement View.OnClickListener, or this cast throws
            // ClassCastException. The same activity receives clicks from all eight views.
            rootView.findViewById(id).setOnClickListener((View.OnClickListener) getActivity());
        }
        return rootView;
    }
}
