package app.data;

import android.view.View;

import b5.c_2;

public final class ViewUtils {
    /**
     * Only v's visibility changes. i is passed to View.setVisibility as given.
     */
    public static void applyVisibility(View v, String viewTag, View visibility, String visibilityTag, int i) {
        c_2.e(v, viewTag);
        c_2.g(visibility, visibilityTag);
        v.setVisibility(i);
    }
}
