/*
 * Inflates the watch face tab and hands its root view, with the activity, to
 * FragmentWatchfaceSettingResources. That object is kept in a field while the fragment lives.
 */
package com.app.wearwatchface.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.wearwatchface.R;
import com.app.wearwatchface.resources.FragmentWatchfaceSettingResources;

/**
 * The watch face tab: the pager of watch face previews and the bottom menu.
 */
public class FragmentWatchfaceSetting extends Fragment {

    FragmentWatchfaceSettingResources _FragmentWatchfaceSettingResources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_watchface_setting, container, false);
        // A new resources object is made on every onCreateView, so it always wraps the current
        // view rather than an earlier one.
        _FragmentWatchfaceSettingResources = new FragmentWatchfaceSettingResources(getActivity(), rootView);
        return rootView;
    }
}
