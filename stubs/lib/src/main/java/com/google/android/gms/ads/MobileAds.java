// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here, with only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** There is no ad service here, so there is nothing to start. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("context must not be null");
    }
}
