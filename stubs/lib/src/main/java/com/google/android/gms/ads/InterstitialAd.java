// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here, with only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. There is no ad service here: every load fails with ERROR_CODE_NO_FILL, so the
 * ad is never loaded, and show() reports the ad closed at once. The listener is called on the
 * main thread, after the call that caused it.
 */
public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
        if (context == null) throw new IllegalArgumentException("context must not be null");
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        handler.post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        handler.post(() -> {
            if (listener != null) listener.onAdClosed();
        });
    }
}
