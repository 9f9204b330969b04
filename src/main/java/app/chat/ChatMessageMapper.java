/*
 * Maps chat list item click events to the result of ChatFragment.getShowFilesModel for the clicked
 * position, as an Rx map step. Both kind values run identical code, so kind only tells instances
 * apart.
 */
package app.chat;

import de.selreria.app.presentation.home.chat.ChatFragment;
import app.events.ItemClickEvent;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class ChatMessageMapper
    implements Function {
    public final int kind;
    public final ChatFragment fragment;

    public ChatMessageMapper(ChatFragment chatFragment, int kind) {
        this.kind = kind;
        this.fragment = chatFragment;
    }
    @Override
    public final Object apply(Object event) {
        switch(this.kind) {
            case 0: {
                    ChatFragment this$0 = fragment;
                    ItemClickEvent itemClickEvent = (ItemClickEvent)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(itemClickEvent, "it");
                    // Only the click's position is read. For a click at position 3 this returns
                    // getShowFilesModel(3).
                    return this$0.getShowFilesModel(itemClickEvent.position);
                }
            default: {
                    ChatFragment this$0 = fragment;
                    ItemClickEvent itemClickEvent = (ItemClickEvent)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(itemClickEvent, "it");
                    return this$0.getShowFilesModel(itemClickEvent.position);
                }
        }
    }
}
