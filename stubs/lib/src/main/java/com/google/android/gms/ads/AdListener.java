// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here, with only the members the app calls.
package com.google.android.gms.ads;

/** Told what happens to an ad; with no ad service here only onAdFailedToLoad and onAdClosed come. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
