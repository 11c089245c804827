// Stand-in for the outside utility library: installed-app check and the store search for a
// developer's apps.
package com.module.utilityfunctionlib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class UtilsMarket {

    public static boolean appInstalledOrNot(Context context, String package_name) {
        try {
            context.getPackageManager().getPackageInfo(package_name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store's search for the developer, or the developer's URL when no store answers.
     */
    public static void openAllAppsOfDeveloperWithMarket(Activity activity, int marketplace, String app_package, String developer_name, String developer_url, String tiny_url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode(developer_name))));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(developer_url)));
        }
    }
}
