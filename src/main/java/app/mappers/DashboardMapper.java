/*
 * Turns RxJava stream values into dashboard models, text checks, reducers and rounded slider
 * values, filters Long emissions, and dispatches attach events to ViewCallbacks listeners. The
 * only field is the final kind, which apply's switch reads, so each shared constant acts as its
 * own Function. test and invoke ignore kind. Each branch casts its input to the type it expects,
 * so a constant given the wrong value type throws ClassCastException.
 */
package app.mappers;

import android.util.Log;

import app.reducers.SetUserReducer;
import app.util.ProgressKt;
import app.viewmodel.StateReducer;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import de.selreria.app.domain.models.dataModels.ShortUserModel;
import de.selreria.app.domain.models.entities.DashboardModel;
import de.selreria.app.presentation.home.settings.items.searchSettings.SearchSettingsFragment;
import app.tags.update.SetTagsAction;

import java.util.List;

/** Several mapping functions, a filter and a listener dispatch in one class, picked by {@link #kind}. */
public final class DashboardMapper implements ListenerSet.Event, Function, Predicate {
    /**
     * Shared instances; kind selects the apply branch, test ignores kind, and invoke always calls
     * onAttached.
     */
    public static final DashboardMapper NOTIFY_LISTENER = new DashboardMapper(0);
    public static final DashboardMapper FIRST_DASHBOARD = new DashboardMapper(1);
    public static final DashboardMapper IS_NOT_EMPTY_TEXT = new DashboardMapper(2);
    public static final DashboardMapper SHORT_USER_ACTION = new DashboardMapper(3);
    public static final DashboardMapper YOU_GIVER_ACTION = new DashboardMapper(4);
    public static final DashboardMapper SEARCH_SETTINGS_VALUE = new DashboardMapper(5);
    public static final DashboardMapper SET_TAGS_ACTION = new DashboardMapper(6);
    public static final DashboardMapper IS_NON_ZERO = new DashboardMapper(7);
    /**
     * Fixed at construction. Any value without a case in apply reaches the Pair branch, not only
     * 0, 5 and 7.
     */
    public final int kind;

    @Override
    public Object apply(Object o) {
        int currentKind = kind;
        // result starts true and is never reassigned, so it only supplies kind 2's true outcome.
        boolean result = true;
        // Kinds 0, 5 and 7 have no case and take the default branch, which expects a Pair.
        switch (currentKind) {
            case 1:
                {
                    List list = (List) o;
                    // Each branch rejects a null input through checkNotNullParameter, naming it
                    // "it" in the error, before reading it.
                    Intrinsics.checkNotNullParameter(list, "it");
                    // An empty list yields a new DashboardModel built with default values
                    // instead of failing.
                    return !list.isEmpty() ? (DashboardModel) CollectionsKt.first(list)
                            : new DashboardModel();
                }
            case 2:
                {
                    String s = (String) o;
                    Intrinsics.checkNotNullParameter(s, "it");
                    // Returns a boxed Boolean: "" gives false and "a" gives true, so any non-empty
                    // text passes.
                    return s.length() <= 0 ? false : result;
                }
            case 3:
                {
                    ShortUserModel model = (ShortUserModel) o;
                    Intrinsics.checkNotNullParameter(model, "it");
                    // Each user model is wrapped in a new SetUserReducer on every call.
                    return new SetUserReducer(model);
                }
            case 4:
                {
                    StateReducer action = (StateReducer) o;
                    Intrinsics.checkNotNullParameter(action, "it");
                    // Logs at error level under the tag "dev" for every item, then passes the
                    // reducer on unchanged.
                    Log.e("dev", "it as ViewStateAction<YouGiverViewState>");
                    return action;
                }
            case 6:
                {
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(list, "it");
                    // The list is wrapped as is, with no filtering, so an empty list still yields
                    // an action.
                    return new SetTagsAction(list);
                }
            default:
                {
                    Pair pair = (Pair) o;
                    int requestCode = SearchSettingsFragment.requestCode;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    // Only pair.first (the slider value) is read, and it must be a Number.
                    return ProgressKt.roundProgress(((Number) pair.getFirst()).floatValue());
                }
        }
    }

    @Override
    public boolean test(Object o) {
        // test does not consult kind, so every constant filters the same way: a Long of 0 is
        // dropped, while 5 or -1 passes.
        Long l = (Long) o;
        Intrinsics.checkNotNullParameter(l, "it");
        return l.longValue() != 0L;
    }

    /**
     * Public, so other instances can be built with any kind, and they follow the same switch.
     */
    public DashboardMapper(int kind) {
        this.kind = kind;
    }

    /**
     * A listener that is not a ViewCallbacks throws on the cast. onAttached's default body does
     * nothing unless the listener overrides it.
     */
    @Override
    public void invoke(Object o) {
        ((ViewCallbacks) o).onAttached();
    }
}
