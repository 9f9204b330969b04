// Stand-in for the Places SDK (com.google.android.libraries.places:places), which is not served here, with only the members the app calls.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/** Entry point: initialize once with an API key, then make clients. */
public final class Places {
    private static volatile Context appContext;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (context == null) throw new NullPointerException("context must not be null");
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    /** A client answering from the places shipped with this stand-in. */
    public static PlacesClient createClient(Context context) {
        if (appContext == null) throw new IllegalStateException("Places must be initialized first.");
        return new ShippedPlacesClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
