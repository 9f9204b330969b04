package app.mappers;

import de.Optional;
import chat.ChatItem;
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel;
import de.selreria.app.domain.models.entities.UserModel;
import de.selreria.app.presentation.home.chat.ChatFragment;
import de.selreria.app.presentation.home.radar.RadarFragment;
import de.selreria.app.presentation.main.register.firstStep.FirstStepFragment;
import events.ItemClickEvent;
import pages.PageState;
import tags.TagsAction;
import user.SetUserAction;

import java.util.List;

/** Several mapping functions and a listener dispatch in one class, picked by {@link #kind}. */
public final class IndexedTagMapper implements v5.f_2.a_2, fi.f_2 {
    /**
     * Shared instances; kind selects the apply branch, while a always calls onChanged.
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
    public final int kind;

    @Override
    public Object apply(Object o) {
        // Kinds 0 and 9 and any unmatched kind fall to the default branch, which expects a
        // Throwable.
        switch (this.kind) {
            case 1:
                {
                    List list = (List) o;
                    b5.c_2.f(list, "it");
                    // An empty list yields a newly built TagsAndCategoriesModel with null
                    // arguments instead of failing.
                    return !list.isEmpty() ? (TagsAndCategoriesModel) ej.h_2.u(list)
                            : new TagsAndCategoriesModel(null, null, null, 7, null);
                }
            case 2:
                {
                    ItemClickEvent event = (ItemClickEvent) o;
                    boolean active = ChatFragment.isActive;
                    b5.c_2.f(event, "it");
                    // The clicked item must be a ChatItem; its data is returned unchanged.
                    return ((ChatItem) event.item).data;
                }
            case 3:
                {
                    Throwable e = (Throwable) o;
                    // The same throwable is the checked value and the cause, with 1 as the code.
                    return ErrorFactory.create(e, "it", e, 1);
                }
            case 4:
                {
                    PageState state = (PageState) o;
                    b5.c_2.f(state, "it");
                    return state;
                }
            case 5:
                {
                    Throwable e = (Throwable) o;
                    return ErrorFactory.create(e, "it", e, 11);
                }
            case 6:
                {
                    Throwable e = (Throwable) o;
                    int requestCode = RadarFragment.requestCode;
                    b5.c_2.f(e, "it");
                    // An error maps to an Optional holding null; the throwable itself is not
                    // passed on.
                    return new Optional<>(null);
                }
            case 7:
                {
                    TagsAction action = (TagsAction) o;
                    b5.c_2.f(action, "it");
                    return action;
                }
            case 8:
                {
                    UserModel model = (UserModel) o;
                    b5.c_2.f(model, "it");
                    // Each user model becomes a new SetUserAction.
                    return new SetUserAction(model);
                }
            default:
                {
                    Throwable e = (Throwable) o;
                    int requestCode = FirstStepFragment.requestCode;
                    b5.c_2.f(e, "it");
                    // As with kind 6, any throwable becomes an Optional holding null and the error
                    // is dropped.
                    return new Optional<>(null);
                }
        }
    }

    public IndexedTagMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The argument must implement ViewCallbacks, whatever the kind.
     */
    @Override
    public void a(Object o) {
        ((ViewCallbacks) o).onChanged();
    }
}
