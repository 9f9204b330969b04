/*
 * Turns each event from an RxJava stream into one view-model action for the chat dashboard
 * fragment. The emitted value is ignored. Only the kind fixed at construction decides which
 * reducer is created, and each reducer is built with the argument 0.
 */
package app.dashboard;

import ui.reducer.FlagStateReducer;
import ui.reducer.LoadingStateReducer;
import ui.reducer.ProgressStateReducer;
import ui.reducer.SelectionStateReducer;

import de.selreria.app.presentation.home.chatDashboard.ChatDashboardFragment;

// Forwards chat dashboard events to the view model; kind selects the action to send.
public final class DashboardEventHandler implements io.reactivex.functions.Consumer<Object> {
    /**
     * Fixed per instance: 0, 1 and 2 map to the selection, progress and flag reducers, and every
     * other value, negative ones included, falls through to the loading reducer.
     */
    public final int kind;
    public final ChatDashboardFragment fragment;

    public DashboardEventHandler(ChatDashboardFragment chatDashboardFragment, int kind) {
        this.kind = kind;
        this.fragment = chatDashboardFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ChatDashboardFragment chatDashboardFragment = this.fragment;
                int initialValue = ChatDashboardFragment.INITIAL_VALUE;
                // A fresh reducer is created for every event, and getViewModel is called at event
                // time, so the fragment must still supply a view model whenever an event arrives.
                chatDashboardFragment.getViewModel().applyAction(new SelectionStateReducer(0));
                return;
            }
            case 1: {
                ChatDashboardFragment chatDashboardFragment = this.fragment;
                int initialValue = ChatDashboardFragment.INITIAL_VALUE;
                chatDashboardFragment.getViewModel().applyAction(new ProgressStateReducer(0));
                return;
            }
            case 2: {
                ChatDashboardFragment chatDashboardFragment = this.fragment;
                int initialValue = ChatDashboardFragment.INITIAL_VALUE;
                chatDashboardFragment.getViewModel().applyAction(new FlagStateReducer(0));
                return;
            }
            default: {
                ChatDashboardFragment chatDashboardFragment = this.fragment;
                int initialValue = ChatDashboardFragment.INITIAL_VALUE;
                chatDashboardFragment.getViewModel().applyAction(new LoadingStateReducer(0));
                return;
            }
        }
    }
}
