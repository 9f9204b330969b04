/*
 * Writes a blocked flag into the chat data model when called and returns a BooleanValueReducer
 * built from the same flag with 1 as its second argument, so the stored value and the reducer
 * agree. Each call repeats the write.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;
import app.reducers.BooleanValueReducer;

import java.util.concurrent.Callable;

public final class SetBlockedCallable implements Callable {
    public final ChatViewModel viewModel;
    public final boolean blocked;

    public SetBlockedCallable(ChatViewModel viewModel, boolean blocked) {
        this.viewModel = viewModel;
        this.blocked = blocked;
    }

    @Override
    public final Object call() {
        ChatViewModel this$0 = viewModel;
        boolean blocked = this.blocked;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getChatDataModel().setBlocked(blocked);
        return new BooleanValueReducer(blocked, 1);
    }
}
