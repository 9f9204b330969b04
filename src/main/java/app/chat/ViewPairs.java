package app.chat;

import android.view.View;

import app.rx.ViewClickObservable;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPairs {
    // Null-checks the first two views, then wraps the last one in a click observable.
    public static ViewClickObservable createViewPair(View view, String viewName, View otherView, String otherViewName, View clickView) {
        Intrinsics.checkNotNullExpressionValue(view, viewName);
        Intrinsics.checkNotNull(otherView, otherViewName);
        // Only the first two views are null-checked; clickView is wrapped as given.
        return new ViewClickObservable(clickView);
    }
}
