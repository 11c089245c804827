/*
 * Opens outside pages with ACTION_VIEW intents. The company's social and web addresses come from
 * ConfigCompany. A package's store page is tried first in the store app, then on the web.
 */
package com.app.wearwatchface.handler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.wearwatchface.config.ConfigCompany;

/**
 * Opens the company's pages and the store's app pages.
 */
public class RedirectHandler {

    /**
     * Every redirect passes through here. startActivity is called on the given context as is, with
     * no extra intent flags.
     */
    private static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void redirectFacebookSocialPage(Context context) {
        // Each social redirect only picks its ConfigCompany address and hands it to openUrl.
        openUrl(context, ConfigCompany.getCompany_Facebook());
    }

    public static void redirectTwitterSocialPage(Context context) {
        openUrl(context, ConfigCompany.getCompany_Twitter());
    }

    public static void redirectInstagramSocialPage(Context context) {
        openUrl(context, ConfigCompany.getCompany_Instagram());
    }

    public static void redirectGooglePlusSocialPage(Context context) {
        openUrl(context, ConfigCompany.getCompany_GooglePlus());
    }

    public static void redirectBrandWebsite(Context context) {
        openUrl(context, ConfigCompany.getCompany_Web());
    }

    /**
     * The store's page of the package, or its web page when no store app answers.
     */
    public static void redirectMarketPage(Context context, String package_name) {
        // startActivity throws ActivityNotFoundException when no installed app handles the market:
        // scheme. That failure is the only one that leads to the web URL.
        try {
            openUrl(context, "market://details?id=" + package_name);
        } catch (ActivityNotFoundException e) {
            // The same package id goes into the Play Store web address. This second attempt is not
            // caught.
            openUrl(context, "https://play.google.com/store/apps/details?id=" + package_name);
        }
    }
}
