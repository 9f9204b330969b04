package app.mappers;

import actions.CounterUpdatedAction;
import chat.ChatEntry;
import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel;
import de.selreria.app.domain.models.entities.SubscriptionModel;
import de.selreria.app.domain.models.entities.UserModel;
import de.selreria.app.presentation.home.chat.ChatFragment;
import de.selreria.app.presentation.home.radar.RadarFragment;
import events.ItemClickEvent;
import pages.PageAction;
import tags.SetTagsAction;
import user.UserAction;
import userstate.SetUserWithTagsAndTrue;

import ej.j_2;

import java.util.List;

/** Several mapping functions, a filter and a listener dispatch in one class, picked by {@link #kind}. */
public final class SubscriptionMapper implements v5.f_2.a_2, fi.f_2, fi.g_2 {
    /**
     * Shared instances; no constant uses kind 1. Kind picks the apply branch, test ignores kind,
     * and a always calls onChanged.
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
    public final int kind;

    @Override
    public Object apply(Object o) {
        // Kinds 0, 3 and 11 and any unmatched kind reach the default branch, which expects a
        // UserAction.
        switch (this.kind) {
            case 2:
                {
                    List list = (List) o;
                    b5.c_2.f(list, "it");
                    boolean empty = list.isEmpty();
                    List<SubscriptionModel> subscriptions = null;
                    // Only the first element is read and must be a UserModel; the rest of the list
                    // is ignored.
                    UserModel model = (UserModel) (empty ? null : list.get(0));
                    if (model != null) {
                        subscriptions = model.getSubscriptions();
                    }
                    // An empty list and a user without subscriptions both yield j_2.e.
                    return subscriptions == null ? j_2.e : subscriptions;
                }
            case 4:
                b5.c_2.f((Integer) o, "it");
                // The count itself is dropped; only the fact of an update is forwarded.
                return new CounterUpdatedAction();
            case 5:
                {
                    Throwable e = (Throwable) o;
                    return ErrorFactory.create(e, "it", e, 4);
                }
            case 6:
                {
                    Long l = (Long) o;
                    b5.c_2.f(l, "it");
                    // Narrowing keeps the low 32 bits: 5 stays 5, but 4294967297 becomes 1 and
                    // 2147483648 becomes -2147483648.
                    return (int) l.longValue();
                }
            case 7:
                {
                    PageAction action = (PageAction) o;
                    b5.c_2.f(action, "it");
                    return action;
                }
            case 8:
                {
                    UserWithTagsDataModel model = (UserWithTagsDataModel) o;
                    b5.c_2.f(model, "it");
                    return new SetUserWithTagsAndTrue(model);
                }
            case 9:
                {
                    dj.d_2 pair = (dj.d_2) o;
                    int requestCode = RadarFragment.requestCode;
                    b5.c_2.f(pair, "it");
                    // Only pair.e is read, and it must be a Number.
                    return y0.a_2.e(((Number) pair.e).floatValue());
                }
            case 10:
                {
                    SetTagsAction action = (SetTagsAction) o;
                    b5.c_2.f(action, "it");
                    return action;
                }
            default:
                {
                    UserAction action = (UserAction) o;
                    b5.c_2.f(action, "it");
                    return action;
                }
        }
    }

    @Override
    public boolean test(Object o) {
        ItemClickEvent event = (ItemClickEvent) o;
        boolean active = ChatFragment.isActive;
        b5.c_2.f(event, "it");
        // The item must be a ChatEntry; a click passes only when isValid is true.
        return ((ChatEntry) event.item).isValid();
    }

    public SubscriptionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object o) {
        ((ViewCallbacks) o).onChanged();
    }
}
