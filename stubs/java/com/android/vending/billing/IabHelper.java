// Stand-in for the in-app billing service: no purchase is ever made here, so an activity result
// is never consumed as a purchase.
package com.android.vending.billing;

import android.content.Intent;

public class IabHelper {

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
