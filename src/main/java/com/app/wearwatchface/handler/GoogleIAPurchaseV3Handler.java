/*
 * Keeps one IabHelper for the process, reached through getInstance.
 */
package com.app.wearwatchface.handler;

import com.android.vending.billing.IabHelper;

/**
 * Holds the in-app billing helper for the process.
 */
public class GoogleIAPurchaseV3Handler {

    private static GoogleIAPurchaseV3Handler instance;

    public IabHelper mHelper = new IabHelper();

    /**
     * The instance is created on the first call, and every later call returns that same one.
     */
    public static GoogleIAPurchaseV3Handler getInstance() {
        if (instance == null) {
            instance = new GoogleIAPurchaseV3Handler();
        }
        return instance;
    }
}
