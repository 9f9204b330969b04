package app.mappers;

import android.util.Log;

import actions.ShortUserAction;
import de.selreria.app.domain.models.dataModels.ShortUserModel;
import de.selreria.app.domain.models.entities.DashboardModel;
import de.selreria.app.presentation.home.chat.ChatFragment;
import de.selreria.app.presentation.home.settings.items.searchSettings.SearchSettingsFragment;
import tags.SetTagsAction;
import yougiver.YouGiverAction;

import java.util.List;

/** Several mapping functions, a filter and a listener dispatch in one class, picked by {@link #kind}. */
public final class DashboardMapper implements v5.f_2.a_2, fi.f_2, fi.g_2 {
    /**
     * Shared instances; kind selects the apply branch, test ignores kind, and a always calls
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
    public final int kind;

    @Override
    public Object apply(Object o) {
        int currentKind = kind;
        boolean result = true;
        // Kinds 0, 5 and 7 have no case and take the default branch, which expects a dj.d_2.
        switch (currentKind) {
            case 1:
                {
                    List list = (List) o;
                    b5.c_2.f(list, "it");
                    // An empty list yields a new DashboardModel built with null arguments instead
                    // of failing.
                    return !list.isEmpty() ? (DashboardModel) ej.h_2.u(list)
                            : new DashboardModel(null, null, null, null, null, null, 63, null);
                }
            case 2:
                {
                    String s = (String) o;
                    boolean active = ChatFragment.isActive;
                    b5.c_2.f(s, "it");
                    // True only for a string of at least one character; whitespace counts as
                    // content.
                    return s.length() <= 0 ? false : result;
                }
            case 3:
                {
                    ShortUserModel model = (ShortUserModel) o;
                    b5.c_2.f(model, "it");
                    return new ShortUserAction(model);
                }
            case 4:
                {
                    YouGiverAction action = (YouGiverAction) o;
                    b5.c_2.f(action, "it");
                    // Logs at error level with tag dev on every emission; the action passes
                    // through unchanged.
                    Log.e("dev", "it as ViewStateAction<YouGiverViewState>");
                    return action;
                }
            case 6:
                {
                    List list = (List) o;
                    b5.c_2.f(list, "it");
                    return new SetTagsAction(list);
                }
            default:
                {
                    dj.d_2 pair = (dj.d_2) o;
                    int requestCode = SearchSettingsFragment.requestCode;
                    b5.c_2.f(pair, "it");
                    // Only pair.e is read, and it must be a Number.
                    return y0.a_2.e(((Number) pair.e).floatValue());
                }
        }
    }

    @Override
    public boolean test(Object o) {
        Long l = (Long) o;
        b5.c_2.f(l, "it");
        // Passes only non-zero values: 0 is filtered out, while negatives pass.
        return l.longValue() != 0L;
    }

    public DashboardMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object o) {
        ((ViewCallbacks) o).onAttached();
    }
}
