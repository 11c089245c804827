/*
 * Shows the first stored innovative ad in the home footer and runs its overlay. renderInnovativeAd
 * picks the ad, fills the overlay text and sets the footer icon's visibility. The icon click opens
 * the overlay and blocks the rest of the view through the listener. Cancel closes it. Install
 * closes it and opens the ad's package in the store.
 */
package com.app.wearwatchface.helper;

import android.app.Activity;
import android.view.View;

import com.app.wearwatchface.handler.AlertDialogHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.RedirectHandler;
import com.app.wearwatchface.interfaces.IViewBlockListener;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.WatchAdInfo;
import com.app.wearwatchface.resources.DialogResources;
import com.app.wearwatchface.resources.HomeResources;

/**
 * Shows the stored innovative ad: an icon in the footer that opens its overlay, whose install
 * opens the ad's app in the store.
 */
public class InnovativeAdInfoRenderer {

    Activity context;
    HomeResources _HomeResources;
    DialogResources _DialogResources;
    IViewBlockListener listener;
    WatchAdInfo innovative_ad;

    public InnovativeAdInfoRenderer(Activity context, HomeResources _HomeResources, DialogResources _DialogResources, IViewBlockListener listener) {
        this.context = context;
        this._HomeResources = _HomeResources;
        this._DialogResources = _DialogResources;
        this.listener = listener;
    }

    /**
     * Takes the first stored innovative ad; with none the footer icon stays hidden.
     */
    public void renderInnovativeAd() {
        // Resetting the ad first means a later render with no ad stored hides the icon, rather
        // than keeping the earlier ad.
        innovative_ad = null;
        for (WatchAdInfo info : DatabaseHandler.getDatabaseInstance(context).getAllWatchAdInfo()) {
            // Ads of other types are skipped. Only the first match in the database's list order is
            // used.
            if (info.type == KeysInteger.KEY_ADTYPE_INNOVATIVEAD) {
                innovative_ad = info;
                break;
            }
        }
        if (innovative_ad == null) {
            _HomeResources.container_btn_home_footer_innovativead.setVisibility(View.GONE);
            return;
        }
        _HomeResources.img_btn_home_footer_innovativead.setBackground(AppUIDrawableHandler.getInnovativeAdImage(context));
        // The overlay text is the ad's name, a blank line, then its description.
        _DialogResources._innovative_ad_dialog_resources.txt_dialog_innovative_ad.setText(innovative_ad.name + "\n\n" + innovative_ad.description);
        _HomeResources.container_btn_home_footer_innovativead.setVisibility(View.VISIBLE);
    }

    public void onInnovativeAdIconClick() {
        _DialogResources._innovative_ad_dialog_resources.full_container_dialog_innovative_ad_include.setVisibility(View.VISIBLE);
        // The listener is passed false while the overlay is open. The cancel path hands the same
        // listener to AlertDialogHandler.closeDialog.
        listener.enableDisableView(false);
    }

    public void onClickInnovativeAdCancel() {
        AlertDialogHandler.closeDialog(_DialogResources._innovative_ad_dialog_resources.full_container_dialog_innovative_ad_include, listener);
    }

    public void onClickInnovativeAdInstall() {
        onClickInnovativeAdCancel();
        // This relies on renderInnovativeAd having found an ad. Only then is the icon shown that
        // leads here.
        RedirectHandler.redirectMarketPage(context, innovative_ad.package_name);
    }
}
