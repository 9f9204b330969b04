// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here, with only the members the app calls.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing here. */
public final class AdRequest {
    /** No ad was available: what every load here ends with. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
