package app.mappers;

import actions.FlagChangedAction;
import chat.ChatItem;
import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel;
import de.selreria.app.domain.models.entities.TagModel;
import de.selreria.app.domain.models.entities.UserModel;
import de.selreria.app.presentation.home.chat.ChatFragment;
import events.ItemClickEvent;
import app.state.SetSubscriptionsAction;
import userstate.SetUserWithTagsAndFlag;

import ej.j_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Several mapping functions and a listener dispatch in one class, picked by {@link #kind}. */
public final class TagCategoryCounter implements v5.f_2.a_2, fi.f_2 {
    /**
     * Shared instances; kind selects the apply branch, and a always calls onDetached.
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
    public final int kind;

    @Override
    public Object apply(Object o) {
        // Kind 0 and any unmatched kind reach the default branch, which expects a UserModel.
        switch (this.kind) {
            case 1:
                {
                    ItemClickEvent event = (ItemClickEvent) o;
                    boolean active = ChatFragment.isActive;
                    b5.c_2.f(event, "it");
                    return ((ChatItem) event.item).data;
                }
            case 2:
                b5.c_2.f((Boolean) o, "it");
                // The Boolean's value is ignored; every emission gives a new FlagChangedAction.
                return new FlagChangedAction();
            case 3:
                {
                    List list = (List) o;
                    b5.c_2.f(list, "it");
                    return new SetSubscriptionsAction(list);
                }
            case 4:
                b5.c_2.f((Throwable) o, "it");
                // Every throwable maps to the same shared j_2.e value; the error itself is not
                // passed on.
                return j_2.e;
            case 5:
                {
                    Throwable e = (Throwable) o;
                    return ErrorFactory.create(e, "it", e, 9);
                }
            case 6:
                {
                    UserWithTagsDataModel model = (UserWithTagsDataModel) o;
                    b5.c_2.f(model, "it");
                    // The flag comes from the user's blocked state, so getUserModel is
                    // dereferenced and must not be null.
                    return new SetUserWithTagsAndFlag(model, model.getUserModel().isBlocked());
                }
            case 7:
                {
                    Throwable e = (Throwable) o;
                    return ErrorFactory.create(e, "it", e, 12);
                }
            case 8:
                {
                    Throwable e = (Throwable) o;
                    return ErrorFactory.create(e, "it", e, 14);
                }
            default:
                {
                    // Groups the user's tags by category and counts categories holding at least three tags.
                    UserModel model = (UserModel) o;
                    b5.c_2.f(model, "userModel");
                    Iterable tags = model.getTags();
                    // Insertion order keeps groups in first-seen category order; a null category
                    // id is allowed as a key and collects its own group.
                    LinkedHashMap map = new LinkedHashMap<>();
                    for (Object tag : tags) {
                        Object current;
                        Object element = current = tag;
                        Integer categoryId = ((TagModel) current).getTagCategoryId();
                        Object group = map.get(categoryId);
                        if (group == null) {
                            group = new ArrayList<>();
                            map.put(categoryId, group);
                        }
                        ((List) group).add(element);
                    }
                    boolean empty = map.isEmpty();
                    int i = 0;
                    if (!empty) {
                        i = 0;
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // Example: category ids 1,1,1,2,2,3,3,3,3 give groups of 3, 2 and 4,
                            // so the result is 2. A user with no tags gives 0.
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

    @Override
    public void a(Object o) {
        ((ViewCallbacks) o).onDetached();
    }
}
