/*
 * Groups small Rx operators behind one class: one instance per `kind` is kept as a static
 * constant, and the interface method that runs depends on where the instance is passed. The
 * one-argument `apply` maps errors to fallbacks or status codes and wraps values into reducers or
 * actions. The two-argument `apply` combines two flags with logical AND, and `test` keeps click
 * events on the user's own messages. Neither of those two reads `kind`.
 */
package app.api;

import de.selreria.app.domain.models.entities.TagsAndCategoriesModel;
import de.selreria.app.domain.models.entities.UserModel;
import de.selreria.app.other.custom.exceptions.ServerSideException;
import de.selreria.app.presentation.home.chat.ChatFragment;
import de.selreria.app.presentation.main.register.thirdStep.ThirdStepFragment;

import app.reducers.ClearFlagReducer;
import profile.SetUserReducer;
import app.state.updates.HideErrorAction;
import userstate.SetUserWithTagsAndFlag;
import app.state.SetTrueFlagAction;
import rating.RatingsUpdate;
import app.chat.items.ChatMessageItem;
import app.events.ItemClickEvent;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatResultMapper implements Function, Predicate, BiFunction {
    /**
     * Kinds 2, 8 and 9 have no case of their own in the one-argument `apply` and fall into its
     * default branch.
     */
    public static final ChatResultMapper EMPTY_TAGS_FALLBACK = new ChatResultMapper(0);
    public static final ChatResultMapper SEND_ERROR_MAPPER = new ChatResultMapper(1);
    public static final ChatResultMapper ACTIVE_CHAT_CHECK = new ChatResultMapper(2);
    public static final ChatResultMapper ROLE_MAPPER = new ChatResultMapper(3);
    public static final ChatResultMapper PARTNER_MAPPER = new ChatResultMapper(4);
    public static final ChatResultMapper FILTER_MAPPER = new ChatResultMapper(5);
    public static final ChatResultMapper RESPONSE_MAPPER = new ChatResultMapper(6);
    public static final ChatResultMapper SUBSCRIPTION_MAPPER = new ChatResultMapper(7);
    public static final ChatResultMapper USER_MAPPER = new ChatResultMapper(8);
    public static final ChatResultMapper TRUE_MAPPER = new ChatResultMapper(9);
    public final int kind;

    /**
     * Returns true only when both inputs are true; for example, true and false gives false. A null
     * on either side throws before the values are combined.
     */
    @Override
    public Object apply(Object first, Object second) {
        Boolean left = (Boolean) first;
        Boolean right = (Boolean) second;
        int initialStep = ThirdStepFragment.INITIAL_STEP;
        Intrinsics.checkNotNullParameter(left, "t1");
        Intrinsics.checkNotNullParameter(right, "t2");
        return left && right;
    }

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 0:
                // Any error is swallowed and replaced by an empty `TagsAndCategoriesModel`, so the
                // stream continues with a blank value.
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                return new TagsAndCategoriesModel();
            case 1:
                {
                    Throwable error = (Throwable) o;
                    Intrinsics.checkNotNullParameter(error, "it");
                    Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("error send message: ", error.getLocalizedMessage()), "msg");
                    // A ServerSideException yields its own error code, for example 403 stays 403.
                    // Any other throwable yields 400.
                    return error instanceof ServerSideException ? Integer.valueOf(((ServerSideException) error).getErrorCode())
                            : Integer.valueOf(400);
                }
            case 3:
                {
                    // This step only narrows the type: an item that is not a `ClearFlagReducer`
                    // throws ClassCastException here.
                    ClearFlagReducer reducer = (ClearFlagReducer) o;
                    Intrinsics.checkNotNullParameter(reducer, "it");
                    return reducer;
                }
            case 4:
                // The Boolean's value is ignored, so true and false both become a
                // `SetTrueFlagAction`.
                Intrinsics.checkNotNullParameter((Boolean) o, "it");
                return new SetTrueFlagAction();
            case 5:
                {
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return new RatingsUpdate(list);
                }
            case 6:
                {
                    // Same identity cast as kind 3, narrowing to `HideErrorAction`.
                    HideErrorAction action = (HideErrorAction) o;
                    Intrinsics.checkNotNullParameter(action, "it");
                    return action;
                }
            case 7:
                {
                    SetUserWithTagsAndFlag userWithTags = (SetUserWithTagsAndFlag) o;
                    Intrinsics.checkNotNullParameter(userWithTags, "it");
                    return userWithTags;
                }
            default:
                {
                    // Reached by kinds 2, 8 and 9, each wrapping the user in a `SetUserReducer`.
                    UserModel model = (UserModel) o;
                    Intrinsics.checkNotNullParameter(model, "it");
                    return new SetUserReducer(model);
                }
        }
    }

    @Override
    public boolean test(Object o) {
        ItemClickEvent event = (ItemClickEvent) o;
        boolean resumed = ChatFragment.resumed;
        Intrinsics.checkNotNullParameter(event, "it");
        // The clicked item must be a `ChatMessageItem`; any other item type throws
        // ClassCastException.
        return ((ChatMessageItem) event.item).isOwnMessage();
    }

    public ChatResultMapper(int kind) {
        this.kind = kind;
    }
}
