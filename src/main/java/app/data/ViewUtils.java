/*
 * Null-checks a view and a second view argument, using the given tags as the error-message names,
 * then sets the first view's visibility to i.
 */
package app.data;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    public static void applyVisibility(View v, String viewTag, View visibility, String visibilityTag, int i) {
        Intrinsics.checkNotNullExpressionValue(v, viewTag);
        Intrinsics.checkNotNullParameter(visibility, visibilityTag);
        v.setVisibility(i);
    }
}
