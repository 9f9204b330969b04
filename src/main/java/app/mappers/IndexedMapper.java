package app.mappers;

import actions.CounterUpdatedAction;
import chat.ChatItem;
import de.Optional;
import de.selreria.app.domain.models.dataModels.PlaceDataModel;
import de.selreria.app.presentation.home.chat.ChatFragment;
import de.selreria.app.presentation.home.radar.RadarFragment;
import de.selreria.app.presentation.main.register.firstStep.FirstStepFragment;
import events.ItemClickEvent;
import userstate.SetUserWithTagsAndTrue;

import java.util.Collection;
import java.util.List;

/** Several mapping functions and a listener dispatch in one class, picked by {@link #kind}. */
public final class IndexedMapper implements v5.f_2.a_2, fi.f_2 {
    /**
     * Each constant is one shared instance; its kind picks the branch in apply, while a ignores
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
    public final int kind;

    @Override
    public Object apply(Object o) {
        // Kinds 0 and 9, and any kind without its own case, take the default branch, which expects
        // a PlaceDataModel.
        switch (this.kind) {
            case 1:
                {
                    Collection collection = (List) o;
                    b5.c_2.f(collection, "it");
                    // True only for a non-empty list; a non-List input fails at the cast.
                    return !collection.isEmpty();
                }
            case 2:
                {
                    ItemClickEvent event = (ItemClickEvent) o;
                    boolean active = ChatFragment.isActive;
                    b5.c_2.f(event, "it");
                    // The clicked item must be a ChatItem; its data is returned as is.
                    return ((ChatItem) event.item).data;
                }
            case 3:
                {
                    CounterUpdatedAction action = (CounterUpdatedAction) o;
                    b5.c_2.f(action, "it");
                    return action;
                }
            case 4:
                {
                    Throwable e = (Throwable) o;
                    // The same throwable is both the checked value and the cause; 9 is passed
                    // through as the error code.
                    return ErrorFactory.create(e, "it", e, 9);
                }
            case 5:
                {
                    SetUserWithTagsAndTrue action = (SetUserWithTagsAndTrue) o;
                    b5.c_2.f(action, "it");
                    return action;
                }
            case 6:
                {
                    PlaceDataModel model = (PlaceDataModel) o;
                    int requestCode = RadarFragment.requestCode;
                    b5.c_2.f(model, "it");
                    // The model is wrapped, so downstream code receives an Optional rather than
                    // the bare value.
                    return new Optional<>(model);
                }
            case 7:
                {
                    Throwable e = (Throwable) o;
                    return ErrorFactory.create(e, "it", e, 14);
                }
            case 8:
                {
                    Throwable e = (Throwable) o;
                    return ErrorFactory.create(e, "it", e, 16);
                }
            default:
                {
                    PlaceDataModel model = (PlaceDataModel) o;
                    int requestCode = FirstStepFragment.requestCode;
                    b5.c_2.f(model, "it");
                    return new Optional<>(model);
                }
        }
    }

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Same for every kind: the argument must implement ViewCallbacks and only receives onCleared.
     */
    @Override
    public void a(Object o) {
        ((ViewCallbacks) o).onCleared();
    }
}
