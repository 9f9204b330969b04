/*
 * Routes Rx events from the chat screen to actions on one ChatFragment, with the kind given to the
 * constructor picking which branch of accept runs for every event this instance receives. Boolean
 * events toggle the send icon, gate the picture chooser on a permission result or scroll the
 * message list. Unit events start a permission request, a block-state reducer or a profile load.
 * MessageModel events open a dialog or a permission request bound to that message. The fragment is
 * the only shared state, and each branch reads its current view or view model when the event
 * arrives, so nothing is cached between events.
 */
package app.chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import de.selreria.app.R;
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel;
import de.selreria.app.domain.models.entities.MessageModel;
import de.selreria.app.presentation.home.chat.ChatFragment;
import app.reducers.BooleanValueReducer;
import app.reducers.ProfileReducer;
import app.ui.AppUtilsKt;
import app.ui.UserMenuDialogs;
import permissions.PermissionHelper;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

public final class ChatFragmentConsumer
    implements Consumer {
    /**
     * Selects the branch of accept. Values 0 to 9 each have their own case, and any other value
     * falls to the default branch, which scrolls the message list to the top rather than failing.
     */
    public final int kind;
    public final ChatFragment fragment;

    public ChatFragmentConsumer(ChatFragment chatFragment, int kind) {
        this.kind = kind;
        this.fragment = chatFragment;
    }
    @Override
    public final void accept(Object event) {
        View messagesView;
        switch(this.kind) {
            case 0: {
                    ChatFragment this$0 = fragment;
                    Boolean enabled = (Boolean)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    View root = this$0.getView();
                    // The Boolean goes straight to setEnabled, so true enables the send icon and
                    // false disables it.
                    Intrinsics.checkNotNullExpressionValue(enabled, "it");
                    ((AppCompatImageView)(root == null ? null : root.findViewById(R.id.ivSend))).setEnabled(enabled.booleanValue());
                    return;
                }
            case 1: {
                    ChatFragment this$0 = fragment;
                    Unit unit = (Unit)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The Unit payload carries no data and only signals the click; a
                    // SendChatMessageAction bound to the fragment is handed to the permission
                    // request.
                    PermissionHelper.requestPermission(this$0, new SendChatMessageAction(this$0));
                    return;
                }
            case 2: {
                    ChatFragment this$0 = fragment;
                    Boolean granted = (Boolean)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullExpressionValue(granted, "it");
                    // A false result shows nothing. A true result offers a two-entry list, camera
                    // first and gallery second, under the choose-picture header.
                    if(granted.booleanValue()) {
                        List options = ArraysKt.asList(new String[]{this$0.getString(R.string.profile_screen_camera_ps), this$0.getString(R.string.profile_screen_gallery_ps)});
                        AppUtilsKt.showListDialog(this$0, R.string.profile_screen_choose_picture_header, options, new ImagePickerDialogListener(this$0));
                    }
                    return;
                }
            case 3: {
                    ChatFragment this$0 = fragment;
                    Unit unit = (Unit)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ChatViewModel viewModel = this$0.getChatViewModel();
                    // The reducer is built from the blocked flag read from the chat data model at
                    // the moment of the event, with 0 as its second argument.
                    viewModel.applyAction(new BooleanValueReducer(viewModel.getChatDataModel().isBlocked(), 0));
                    return;
                }
            case 4: {
                    ChatFragment this$0 = fragment;
                    Unit unit = (Unit)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ChatViewModel viewModel = this$0.getChatViewModel();
                    Objects.requireNonNull(viewModel);
                    // Only the opponent's id and profile image are filled in; the last two fields
                    // of the data model are passed as null.
                    viewModel.applyAction(new ProfileReducer(new GetUserProfileDataModel(viewModel.getChatDataModel().getOpponentModel().getId(),
                            viewModel.getChatDataModel().getOpponentModel().getProfileImage(), null, null), 0));
                    return;
                }
            case 5: {
                    ChatFragment this$0 = fragment;
                    MessageModel message = (MessageModel)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Cases 5, 8 and 9 all open the same confirm dialog and differ only in the
                    // action object that receives the message.
                    UserMenuDialogs.showDeleteConfirmDialog(this$0, new DeleteMessageClickAction(this$0, message));
                    return;
                }
            case 6: {
                    ChatFragment this$0 = fragment;
                    MessageModel message = (MessageModel)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Cases 6 and 7 both go through a permission request, each with its own action
                    // bound to the clicked message.
                    PermissionHelper.requestPermission(this$0, new OpenMessageOptionsAction(this$0, message));
                    return;
                }
            case 7: {
                    ChatFragment this$0 = fragment;
                    MessageModel message = (MessageModel)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    PermissionHelper.requestPermission(this$0, new ShowMessageOptionsAction(this$0, message));
                    return;
                }
            case 8: {
                    ChatFragment this$0 = fragment;
                    MessageModel message = (MessageModel)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    UserMenuDialogs.showDeleteConfirmDialog(this$0, new ResendMessageAction(this$0, message));
                    return;
                }
            case 9: {
                    ChatFragment this$0 = fragment;
                    MessageModel message = (MessageModel)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    UserMenuDialogs.showDeleteConfirmDialog(this$0, new ConfirmDeleteMessageAction(this$0, message));
                    return;
                }
            default: {
                    ChatFragment this$0 = fragment;
                    Boolean value = (Boolean)event;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    View root = this$0.getView();
                    // The fragment has no view once its view is gone, so the list lookup and the
                    // scroll are both skipped.
                    if(root == null) {
                        messagesView = null;
                    }
                    else {
                        messagesView = root.findViewById(R.id.rvMessages);
                    }
                    // Position 0 is the first adapter item; smoothScrollToPosition animates there
                    // instead of jumping.
                    if(messagesView != null) {
                        ((RecyclerView)messagesView).smoothScrollToPosition(0);
                    }
                    return;
                }
        }
    }
}
