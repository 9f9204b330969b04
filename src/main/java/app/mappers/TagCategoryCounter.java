/*
 * Turns RxJava stream values into chat messages, flag and subscription actions, error reducers and
 * blocked-user state, counts a user's well-filled tag categories, and dispatches detach events to
 * ViewCallbacks listeners. A final kind field picks the branch in apply, which makes each shared
 * constant its own mapping function, and invoke ignores kind. Error kinds 5, 7 and 8 go through
 * ErrorFactory.create with codes 9, 12 and 14. Kind 4 instead drops the error and emits an empty
 * list.
 */
package app.mappers;

import app.reducers.ClearFlagReducer;
import app.chat.items.BaseMessageItem;
import com.google.android.exoplayer2.util.ListenerSet;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel;
import de.selreria.app.domain.models.entities.TagModel;
import de.selreria.app.domain.models.entities.UserModel;
import app.events.ItemClickEvent;
import app.state.SetSubscriptionsAction;
import userstate.SetUserWithTagsAndFlag;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Several mapping functions and a listener dispatch in one class, picked by {@link #kind}. */
public final class TagCategoryCounter implements ListenerSet.Event, Function {
    /**
     * Shared instances; kind selects the apply branch, and invoke always calls onDetached.
     */
    public static final TagCategoryCounter NOTIFY_LISTENER = new TagCategoryCounter(0);
    public static final TagCategoryCounter CHAT_ITEM_DATA = new TagCategoryCounter(1);
    public static final TagCategoryCounter FLAG_CHANGED_ACTION = new TagCategoryCounter(2);
    public static final TagCategoryCounter SET_SUBSCRIPTIONS_ACTION = new TagCategoryCounter(3);
    public static final TagCategoryCounter EMPTY_ON_ERROR = new TagCategoryCounter(4);
    public static final TagCategoryCounter ERROR_NINE = new TagCategoryCounter(5);
    public static final TagCategoryCounter USER_BLOCKED_STATE = new TagCategoryCounter(6);
    public static final TagCategoryCounter ERROR_TWELVE = new TagCategoryCounter(7);
    public static final TagCategoryCounter ERROR_FOURTEEN = new TagCategoryCounter(8);
    public static final TagCategoryCounter FULL_CATEGORY_COUNT = new TagCategoryCounter(9);
    /**
     * Fixed at construction. Kind 0 and any other value without a case reach the counting default
     * branch, which expects a UserModel.
     */
    public final int kind;

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 1:
                {
                    ItemClickEvent event = (ItemClickEvent) o;
                    Intrinsics.checkNotNullParameter(event, "it");
                    // The clicked item must be a BaseMessageItem, and its message is returned
                    // unchanged.
                    return ((BaseMessageItem) event.item).getMessage();
                }
            case 2:
                Intrinsics.checkNotNullParameter((Boolean) o, "it");
                // The Boolean's value is ignored; every emission gives a new ClearFlagReducer.
                return new ClearFlagReducer();
            case 3:
                {
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(list, "it");
                    // The list is wrapped as is, with no filtering, so an empty list still yields
                    // an action.
                    return new SetSubscriptionsAction(list);
                }
            case 4:
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                // Every throwable maps to the same shared empty list; the error itself is not
                // passed on.
                return EmptyList.INSTANCE;
            case 5:
                {
                    Throwable e = (Throwable) o;
                    // The throwable is both the checked value and the cause, so the reducer keeps
                    // the original error with code 9.
                    return ErrorFactory.create(e, "it", e, 9);
                }
            case 6:
                {
                    UserWithTagsDataModel model = (UserWithTagsDataModel) o;
                    Intrinsics.checkNotNullParameter(model, "it");
                    // The blocked flag is read from the nested user model and sent together with
                    // the full model in one action.
                    return new SetUserWithTagsAndFlag(model, model.getUserModel().isBlocked());
                }
            case 7:
                {
                    Throwable e = (Throwable) o;
                    // Same path as kind 5, with code 12.
                    return ErrorFactory.create(e, "it", e, 12);
                }
            case 8:
                {
                    Throwable e = (Throwable) o;
                    // Same path as kind 5, with code 14.
                    return ErrorFactory.create(e, "it", e, 14);
                }
            default:
                {
                    // Groups the user's tags by category and counts categories holding at least three tags.
                    UserModel model = (UserModel) o;
                    // Null is rejected under the name "userModel", not the "it" used by the other
                    // branches.
                    Intrinsics.checkNotNullParameter(model, "userModel");
                    Iterable tags = model.getTags();
                    // LinkedHashMap keeps categories in first-seen order, although only the group
                    // sizes are used below.
                    LinkedHashMap map = new LinkedHashMap<>();
                    for (Object tag : tags) {
                        Object current;
                        Object element = current = tag;
                        // LinkedHashMap accepts a null key, so all tags whose category id is null
                        // share one group.
                        Integer categoryId = ((TagModel) current).getTagCategoryId();
                        Object group = map.get(categoryId);
                        // The first tag of a category creates its list, and later tags of the same
                        // category append to it.
                        if (group == null) {
                            group = new ArrayList<>();
                            map.put(categoryId, group);
                        }
                        ((List) group).add(element);
                    }
                    boolean empty = map.isEmpty();
                    int i = 0;
                    // A user with no tags leaves the map empty, so the loop is skipped and 0 is
                    // returned.
                    if (!empty) {
                        i = 0;
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // A category counts only when it holds three or more tags. For
                            // example, ids [1,1,1,2,2] give groups of 3 and 2, so the result is 1.
                            if ((((List) entry.getValue()).size() >= 3 ? 1 : 0) != 0) {
                                i++;
                            }
                        }
                    }
                    return i;
                }
        }
    }

    public TagCategoryCounter(int kind) {
        this.kind = kind;
    }

    /**
     * onDetached's default body does nothing unless the cast listener overrides it.
     */
    @Override
    public void invoke(Object o) {
        ((ViewCallbacks) o).onDetached();
    }
}
