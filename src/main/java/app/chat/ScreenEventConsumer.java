/*
 * Applies events from Rx streams to one ChatViewModel, with kind picking how each event becomes a
 * state change. Most kinds expect the event to already be a reducer and pass it to applyAction
 * unchanged. Kinds 0 and 1 wrap a ShowFilesDataModel in a reducer, and kind 9 wraps a Throwable as
 * an error reducer. Kind 14 stores a list as the subscriptions instead of applying a reducer.
 */
package app.chat;

import de.selreria.app.domain.models.dataModels.ShowFilesDataModel;
import app.viewmodel.BaseViewModel;
import app.reducers2.ShowFilesReducer;
import app.reducers2.SetErrorReducer;
import app.reducers.SetFlagTrueAtIndex6Reducer;
import app.reducers.SetItemsReducer;
import app.reducers.SetUserReducer;
import app.reducers.SetFlagTrueReducer;
import app.viewmodel.StateReducer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

public final class ScreenEventConsumer
    implements Consumer {
    /**
     * Values with no case of their own, negative or 15 and above, reach the default branch, which
     * also forwards the event as a StateReducer.
     */
    public final int kind;
    public final ChatViewModel target;

    public ScreenEventConsumer(ChatViewModel chatViewModel, int kind) {
        this.kind = kind;
        this.target = chatViewModel;
    }
    @Override
    public final void accept(Object event) {
        switch(this.kind) {
            case 0: {
                    BaseViewModel baseViewModel = target;
                    ShowFilesDataModel showFilesDataModel = (ShowFilesDataModel)event;
                    // Throws NullPointerException before any state is touched if the consumer was
                    // built without a view model.
                    Objects.requireNonNull(baseViewModel);
                    Intrinsics.checkNotNullParameter(showFilesDataModel, "model");
                    // Cases 0 and 1 do the same thing: both wrap the model in ShowFilesReducer
                    // with 1 as the second argument.
                    baseViewModel.applyAction(new ShowFilesReducer(showFilesDataModel, 1));
                    return;
                }
            case 1: {
                    BaseViewModel baseViewModel = target;
                    ShowFilesDataModel showFilesDataModel = (ShowFilesDataModel)event;
                    Objects.requireNonNull(baseViewModel);
                    Intrinsics.checkNotNullParameter(showFilesDataModel, "model");
                    baseViewModel.applyAction(new ShowFilesReducer(showFilesDataModel, 1));
                    return;
                }
            case 2: {
                    // The cast throws ClassCastException if a stream of another type is subscribed
                    // with this kind, so each kind must be paired with a stream of the matching
                    // type.
                    target.applyAction(((StateReducer)event));
                    return;
                }
            case 3: {
                    target.applyAction(((StateReducer)event));
                    return;
                }
            case 4: {
                    target.applyAction(((SetFlagTrueAtIndex6Reducer)event));
                    return;
                }
            case 5: {
                    target.applyAction(((StateReducer)event));
                    return;
                }
            case 6: {
                    target.applyAction(((StateReducer)event));
                    return;
                }
            case 7: {
                    target.applyAction(((StateReducer)event));
                    return;
                }
            case 8: {
                    target.applyAction(((SetItemsReducer)event));
                    return;
                }
            case 9: {
                    ChatViewModel this$0 = target;
                    Throwable throwable = (Throwable)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    // The error is turned into state through applyAction rather than rethrown, so
                    // a failure reaches the view through the same reducer path as data.
                    this$0.applyAction(new SetErrorReducer(throwable, 1));
                    return;
                }
            case 10: {
                    target.applyAction(((SetUserReducer)event));
                    return;
                }
            case 11: {
                    target.applyAction(((StateReducer)event));
                    return;
                }
            case 12: {
                    target.applyAction(((StateReducer)event));
                    return;
                }
            case 13: {
                    target.applyAction(((SetFlagTrueReducer)event));
                    return;
                }
            case 14: {
                    ChatViewModel this$0 = target;
                    List list = (List)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The list replaces the view model's subscriptions through the setter,
                    // bypassing applyAction.
                    this$0.setSubscriptions(list);
                    return;
                }
            default: {
                    target.applyAction(((StateReducer)event));
                    return;
                }
        }
    }
}
