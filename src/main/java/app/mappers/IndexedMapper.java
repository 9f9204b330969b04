/*
 * Turns RxJava stream values into booleans, chat messages, reducers, error reducers and optionals,
 * and dispatches clear events to ViewCallbacks listeners. apply switches on the final kind field,
 * so each shared constant acts as a separate mapping function, and invoke ignores kind. The three
 * error kinds share one path through ErrorFactory.create and differ only in the int code they
 * pass: 9, 14 or 16.
 */
package app.mappers;

import app.reducers.ClearFlagReducer;
import app.chat.items.BaseMessageItem;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import de.Optional;
import de.selreria.app.domain.models.dataModels.PlaceDataModel;
import app.events.ItemClickEvent;
import userstate.SetUserWithTagsAndTrue;

import java.util.Collection;
import java.util.List;

/** Several mapping functions and a listener dispatch in one class, picked by {@link #kind}. */
public final class IndexedMapper implements ListenerSet.Event, Function {
    /**
     * Each constant is one shared instance; its kind picks the branch in apply, while invoke ignores
     * kind.
     */
    public static final IndexedMapper NOTIFY_LISTENER = new IndexedMapper(0);
    public static final IndexedMapper IS_NOT_EMPTY = new IndexedMapper(1);
    public static final IndexedMapper CHAT_ITEM_DATA = new IndexedMapper(2);
    public static final IndexedMapper COUNTER_UPDATED_ACTION = new IndexedMapper(3);
    public static final IndexedMapper ERROR_NINE = new IndexedMapper(4);
    public static final IndexedMapper SET_USER_WITH_TAGS = new IndexedMapper(5);
    public static final IndexedMapper RADAR_PLACE = new IndexedMapper(6);
    public static final IndexedMapper ERROR_FOURTEEN = new IndexedMapper(7);
    public static final IndexedMapper ERROR_SIXTEEN = new IndexedMapper(8);
    public static final IndexedMapper FIRST_STEP_PLACE = new IndexedMapper(9);
    /**
     * Fixed at construction. Kind 0 and any other value without a case reach the default branch,
     * which expects a PlaceDataModel.
     */
    public final int kind;

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 1:
                {
                    Collection collection = (List) o;
                    Intrinsics.checkNotNullParameter(collection, "it");
                    // Returns a boxed Boolean: an empty list gives false and [x] gives true. The
                    // cast is to List, so other collection types fail.
                    return !collection.isEmpty();
                }
            case 2:
                {
                    ItemClickEvent event = (ItemClickEvent) o;
                    Intrinsics.checkNotNullParameter(event, "it");
                    // The clicked item must be a BaseMessageItem; its message is returned as is.
                    return ((BaseMessageItem) event.item).getMessage();
                }
            case 3:
                {
                    ClearFlagReducer action = (ClearFlagReducer) o;
                    Intrinsics.checkNotNullParameter(action, "it");
                    // Passes the reducer on unchanged after the null check. A value of any other
                    // type fails on the cast.
                    return action;
                }
            case 4:
                {
                    Throwable e = (Throwable) o;
                    // The throwable is both the checked value and the cause, so the reducer
                    // carries the original error with code 9. A null fails inside ErrorFactory.
                    return ErrorFactory.create(e, "it", e, 9);
                }
            case 5:
                {
                    SetUserWithTagsAndTrue action = (SetUserWithTagsAndTrue) o;
                    Intrinsics.checkNotNullParameter(action, "it");
                    return action;
                }
            case 6:
                {
                    PlaceDataModel model = (PlaceDataModel) o;
                    Intrinsics.checkNotNullParameter(model, "it");
                    // Wraps the place in a new Optional. The default branch does the same, so
                    // RADAR_PLACE and FIRST_STEP_PLACE map identically.
                    return new Optional<>(model);
                }
            case 7:
                {
                    Throwable e = (Throwable) o;
                    // Same path as kind 4, with code 14.
                    return ErrorFactory.create(e, "it", e, 14);
                }
            case 8:
                {
                    Throwable e = (Throwable) o;
                    // Same path as kind 4, with code 16.
                    return ErrorFactory.create(e, "it", e, 16);
                }
            default:
                {
                    PlaceDataModel model = (PlaceDataModel) o;
                    Intrinsics.checkNotNullParameter(model, "it");
                    return new Optional<>(model);
                }
        }
    }

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Calls onCleared on the cast listener. That method has no default body, so every
     * ViewCallbacks implementer must supply it.
     */
    @Override
    public void invoke(Object o) {
        ((ViewCallbacks) o).onCleared();
    }
}
