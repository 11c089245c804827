/*
 * Sends the user out of the magazine contest overlay by one of two routes. One shares the
 * contest's hashtags as plain text. The other opens the magazine page in a viewer. Both close the
 * overlay before starting the outside activity.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.wearwatchface.config.ConfigAds;
import com.app.wearwatchface.config.ConfigMarket;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.resources.DialogResources;

/**
 * The magazine contest's two ways on: take part by sharing its hashtags, or view the results.
 * Each closes the contest overlay first.
 */
public class FragmentRedirectHandler {

    public static void onMagazineCreateFragment(Activity activity, DialogResources dialogResources, IViewBlockListener listener) {
        // The overlay is closed through AlertDialogHandler with the caller's listener, so the
        // listener is told before the share chooser takes over.
        AlertDialogHandler.closeDialog(dialogResources._magazine_contest_resources.container, listener);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The three hashtags from ConfigMarket are joined by single spaces, in the order contest,
        // developer, other watch.
        share.putExtra(Intent.EXTRA_TEXT, ConfigMarket.getMagazineContestHashtag() + " " + ConfigMarket.getDeveloperHashtag() + " " + ConfigMarket.getOtherWatchHashtag());
        activity.startActivity(share);
    }

    public static void onMagazineFeaturedFragment(Activity activity, DialogResources dialogResources, IViewBlockListener listener) {
        AlertDialogHandler.closeDialog(dialogResources._magazine_contest_resources.container, listener);
        // The magazine URL is read from ConfigAds for this activity and opened with ACTION_VIEW.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigAds.getMagazineUrl(activity))));
    }
}
