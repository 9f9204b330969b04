/*
 * Turns RxJava stream values into tags models, chat messages, error reducers, empty optionals and
 * user actions, and dispatches change events to ViewCallbacks listeners. A final kind field picks
 * the branch in apply, so each shared constant is its own mapping function, and invoke ignores
 * kind. Error kinds 3 and 5 go through ErrorFactory.create with codes 1 and 11. Kinds 6 and 9
 * instead drop the throwable and emit an Optional holding null.
 */
package app.mappers;

import de.Optional;
import app.chat.items.BaseMessageItem;
import app.viewmodel.StateReducer;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel;
import de.selreria.app.domain.models.entities.UserModel;
import app.events.ItemClickEvent;
import user.SetUserAction;

import java.util.List;

/** Several mapping functions and a listener dispatch in one class, picked by {@link #kind}. */
public final class IndexedTagMapper implements ListenerSet.Event, Function {
    /**
     * Shared instances; kind selects the apply branch, while invoke always calls onChanged.
     */
    public static final IndexedTagMapper NOTIFY_LISTENER = new IndexedTagMapper(0);
    public static final IndexedTagMapper FIRST_TAGS_AND_CATEGORIES = new IndexedTagMapper(1);
    public static final IndexedTagMapper CHAT_ITEM_DATA = new IndexedTagMapper(2);
    public static final IndexedTagMapper ERROR_ONE = new IndexedTagMapper(3);
    public static final IndexedTagMapper PAGE_STATE = new IndexedTagMapper(4);
    public static final IndexedTagMapper ERROR_ELEVEN = new IndexedTagMapper(5);
    public static final IndexedTagMapper RADAR_EMPTY_PLACE = new IndexedTagMapper(6);
    public static final IndexedTagMapper TAGS_ACTION = new IndexedTagMapper(7);
    public static final IndexedTagMapper SET_USER_ACTION = new IndexedTagMapper(8);
    public static final IndexedTagMapper FIRST_STEP_EMPTY_PLACE = new IndexedTagMapper(9);
    /**
     * Fixed at construction. Kind 0 and any other value without a case reach the default branch,
     * which expects a Throwable.
     */
    public final int kind;

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 1:
                {
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(list, "it");
                    // An empty list yields a newly built TagsAndCategoriesModel with default
                    // values instead of failing.
                    return !list.isEmpty() ? (TagsAndCategoriesModel) CollectionsKt.first(list)
                            : new TagsAndCategoriesModel();
                }
            case 2:
                {
                    ItemClickEvent event = (ItemClickEvent) o;
                    Intrinsics.checkNotNullParameter(event, "it");
                    // The clicked item must be a BaseMessageItem; its message is returned unchanged.
                    return ((BaseMessageItem) event.item).getMessage();
                }
            case 3:
                {
                    Throwable e = (Throwable) o;
                    // The throwable serves as both the checked value and the cause, so the reducer
                    // keeps the original error with code 1.
                    return ErrorFactory.create(e, "it", e, 1);
                }
            case 4:
                {
                    StateReducer state = (StateReducer) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    // Returns the reducer unchanged. Kind 7 does the same, so PAGE_STATE and
                    // TAGS_ACTION behave identically.
                    return state;
                }
            case 5:
                {
                    Throwable e = (Throwable) o;
                    // Same path as kind 3, with code 11.
                    return ErrorFactory.create(e, "it", e, 11);
                }
            case 6:
                {
                    Throwable e = (Throwable) o;
                    Intrinsics.checkNotNullParameter(e, "it");
                    // The error is only null-checked and then dropped. The stream gets an Optional
                    // holding null in its place, the same result as the default branch.
                    return new Optional<>(null);
                }
            case 7:
                {
                    StateReducer action = (StateReducer) o;
                    Intrinsics.checkNotNullParameter(action, "it");
                    return action;
                }
            case 8:
                {
                    UserModel model = (UserModel) o;
                    Intrinsics.checkNotNullParameter(model, "it");
                    // Each user model yields a new SetUserAction.
                    return new SetUserAction(model);
                }
            default:
                {
                    Throwable e = (Throwable) o;
                    Intrinsics.checkNotNullParameter(e, "it");
                    return new Optional<>(null);
                }
        }
    }

    public IndexedTagMapper(int kind) {
        this.kind = kind;
    }

    /**
     * onChanged has no default body, so every listener cast here must implement it.
     */
    @Override
    public void invoke(Object o) {
        ((ViewCallbacks) o).onChanged();
    }
}
