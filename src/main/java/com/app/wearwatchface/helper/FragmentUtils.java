package com.app.wearwatchface.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.app.wearwatchface.R;
import com.app.wearwatchface.fragment.FragmentAppSetting;
import com.app.wearwatchface.fragment.FragmentMoreDesign;
import com.app.wearwatchface.fragment.FragmentWatchfaceSetting;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.resources.DialogResources;

/**
 * The home screen's three fragments, by index: app settings 0, more designs 1, watch face
 * settings 2. All live in the home layout's container; one is shown at a time.
 */
public class FragmentUtils {

    static Fragment[] fragments;

    private static Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new FragmentAppSetting();
            case 1:
                return new FragmentMoreDesign();
            default:
                return new FragmentWatchfaceSetting();
        }
    }

    public static void initFragments(FragmentActivity activity, DialogResources dialogResources) {
        fragments = new Fragment[3];
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (int k = 0; k < fragments.length; k++) {
            // A recreated activity has its earlier fragments restored; new ones replace them.
            Fragment restored = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(k));
            if (restored != null) {
                transaction.remove(restored);
            }
            fragments[k] = newFragment(k);
            transaction.add(R.id.container_home_fragment, fragments[k], String.valueOf(k));
            transaction.hide(fragments[k]);
        }
        transaction.commit();
    }

    public static void showFragment(FragmentActivity activity, int index) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (int k = 0; k < fragments.length; k++) {
            if (k == index) {
                transaction.show(fragments[k]);
            } else {
                transaction.hide(fragments[k]);
            }
        }
        transaction.commit();
    }

    /**
     * Replaces the fragment with a new one, built from what is stored now, and shows it. This
     * clears the ad-update status.
     */
    public static void reAddFragment(FragmentActivity activity, int index) {
        AppPreferenceManagerHandler.setWatchfaceAdUpdateStatus(activity, false);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.remove(fragments[index]);
        fragments[index] = newFragment(index);
        transaction.add(R.id.container_home_fragment, fragments[index], String.valueOf(index));
        transaction.commit();
        showFragment(activity, index);
    }

    public static void refereshMoreDesignList() {
        ((FragmentMoreDesign) fragments[1]).refreshList();
    }
}
