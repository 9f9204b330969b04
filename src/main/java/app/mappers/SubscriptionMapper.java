/*
 * Extracts subscriptions from a user list, converts counters and slider values, wraps user data in
 * actions and passes reducers through. It also filters chat clicks down to those carrying files
 * and dispatches change events to ViewCallbacks listeners. apply switches on the final kind field,
 * so each shared constant serves as its own Function, while test and invoke ignore kind. Every
 * branch casts its input to the type it expects and rejects null, so a constant fed the wrong
 * value type throws.
 */
package app.mappers;

import app.reducers.ClearFlagReducer;
import app.chat.items.BaseMessageItem;
import app.util.ProgressKt;
import app.viewmodel.StateReducer;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel;
import de.selreria.app.domain.models.entities.SubscriptionModel;
import de.selreria.app.domain.models.entities.UserModel;
import app.events.ItemClickEvent;
import app.tags.update.SetTagsAction;
import userstate.SetUserWithTagsAndTrue;

import kotlin.collections.EmptyList;

import java.util.List;

/** Several mapping functions, a filter and a listener dispatch in one class, picked by {@link #kind}. */
public final class SubscriptionMapper implements ListenerSet.Event, Function, Predicate {
    /**
     * Shared instances; no constant uses kind 1. Kind picks the apply branch, test ignores kind,
     * and invoke always calls onChanged.
     */
    public static final SubscriptionMapper NOTIFY_LISTENER = new SubscriptionMapper(0);
    public static final SubscriptionMapper FIRST_USER_SUBSCRIPTIONS = new SubscriptionMapper(2);
    public static final SubscriptionMapper IS_VALID_CHAT_ITEM = new SubscriptionMapper(3);
    public static final SubscriptionMapper COUNTER_UPDATED_ACTION = new SubscriptionMapper(4);
    public static final SubscriptionMapper ERROR_FOUR = new SubscriptionMapper(5);
    public static final SubscriptionMapper LONG_TO_INT = new SubscriptionMapper(6);
    public static final SubscriptionMapper PAGE_ACTION = new SubscriptionMapper(7);
    public static final SubscriptionMapper SET_USER_WITH_TAGS = new SubscriptionMapper(8);
    public static final SubscriptionMapper RADAR_VALUE = new SubscriptionMapper(9);
    public static final SubscriptionMapper SET_TAGS_ACTION = new SubscriptionMapper(10);
    public static final SubscriptionMapper USER_ACTION = new SubscriptionMapper(11);
    /**
     * Fixed at construction. The unused value 1, like any other value without a case, would also
     * reach the default branch.
     */
    public final int kind;

    @Override
    public Object apply(Object o) {
        // Kinds 0, 3 and 11 and any unmatched kind reach the default branch, which expects a
        // StateReducer.
        switch (this.kind) {
            case 2:
                {
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(list, "it");
                    boolean empty = list.isEmpty();
                    List<SubscriptionModel> subscriptions = null;
                    // Only the first element is read, and any further users are ignored. A first
                    // element that is not a UserModel throws on the cast.
                    UserModel model = (UserModel) (empty ? null : list.get(0));
                    if (model != null) {
                        subscriptions = model.getSubscriptions();
                    }
                    // An empty list and a user without subscriptions both yield an empty list.
                    return subscriptions == null ? EmptyList.INSTANCE : subscriptions;
                }
            case 4:
                // The Integer is only null-checked. Each emission gives a new ClearFlagReducer
                // whatever the count.
                Intrinsics.checkNotNullParameter((Integer) o, "it");
                return new ClearFlagReducer();
            case 5:
                {
                    Throwable e = (Throwable) o;
                    // The throwable is both the checked value and the cause, so the reducer keeps
                    // the original error with code 4.
                    return ErrorFactory.create(e, "it", e, 4);
                }
            case 6:
                {
                    Long l = (Long) o;
                    Intrinsics.checkNotNullParameter(l, "it");
                    // Narrowing keeps the low 32 bits. 42L gives 42, but 4294967297L gives 1, so
                    // values outside the int range wrap instead of failing.
                    return (int) l.longValue();
                }
            case 7:
                {
                    StateReducer action = (StateReducer) o;
                    Intrinsics.checkNotNullParameter(action, "it");
                    // Returns the reducer unchanged, just as the default branch does.
                    return action;
                }
            case 8:
                {
                    UserWithTagsDataModel model = (UserWithTagsDataModel) o;
                    Intrinsics.checkNotNullParameter(model, "it");
                    // A new action is built for every model.
                    return new SetUserWithTagsAndTrue(model);
                }
            case 9:
                {
                    Pair pair = (Pair) o;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    // Only pair.first (the slider value) is read, and it must be a Number.
                    return ProgressKt.roundProgress(((Number) pair.getFirst()).floatValue());
                }
            case 10:
                {
                    SetTagsAction action = (SetTagsAction) o;
                    Intrinsics.checkNotNullParameter(action, "it");
                    // Only the type and null are checked; the action itself passes on unchanged.
                    return action;
                }
            default:
                {
                    StateReducer action = (StateReducer) o;
                    Intrinsics.checkNotNullParameter(action, "it");
                    return action;
                }
        }
    }

    @Override
    public boolean test(Object o) {
        // An input that is not an ItemClickEvent throws on the cast. kind is not consulted, so any
        // constant can serve as this filter.
        ItemClickEvent event = (ItemClickEvent) o;
        Intrinsics.checkNotNullParameter(event, "it");
        // The item must be a BaseMessageItem; a click passes only when it carries a file.
        return ((BaseMessageItem) event.item).hasFileUrls();
    }

    public SubscriptionMapper(int kind) {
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
