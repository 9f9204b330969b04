/*
 * Handles Rx events for three kinds of owner, with the constructor that was called fixing kind and
 * therefore the branch of accept. For a ChatFragment it posts through startSocketAndPost using the
 * stored arg. For a ChatViewModel it marks the chat partner's status when arg is 7. For a
 * MyProfileFragment it treats the event as a permission result and either opens the camera or
 * offers a camera and gallery choice.
 */
package app.chat;

import android.content.Intent;

import de.selreria.app.R;
import de.selreria.app.presentation.camera.CameraActivity;
import de.selreria.app.presentation.home.chat.ChatFragment;
import de.selreria.app.presentation.home.profile.myProfile.MyProfileFragment;
import app.myprofile.ProfileOptionsListener;
import app.ui.AppUtilsKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ChoosePictureConsumer
    implements Consumer {
    /**
     * Set only by the constructors: 0 for ChatFragment, 1 for ChatViewModel, 2 for
     * MyProfileFragment. accept casts owner to the matching type, so the two fields always agree.
     */
    public final int kind;
    public final Object owner;
    public final int arg;

    public ChoosePictureConsumer(int arg, ChatViewModel chatViewModel) {
        this.kind = 1;
        this.arg = arg;
        this.owner = chatViewModel;
    }
    public ChoosePictureConsumer(ChatFragment chatFragment, int arg) {
        this.kind = 0;
        this.owner = chatFragment;
        this.arg = arg;
    }
    public ChoosePictureConsumer(MyProfileFragment myProfileFragment, int arg) {
        this.kind = 2;
        this.owner = myProfileFragment;
        this.arg = arg;
    }
    @Override
    public final void accept(Object event) {
        switch(kind) {
            case 0: {
                    ChatFragment chatFragment = (ChatFragment)owner;
                    int arg = this.arg;
                    Integer value = (Integer)event;
                    Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                    // The Integer event is not read. The call depends only on the fragment and the
                    // arg given at construction.
                    AppUtilsKt.startSocketAndPost(chatFragment, 1, arg, true);
                    return;
                }
            case 1: {
                    int arg = this.arg;
                    ChatViewModel chatViewModel = (ChatViewModel)owner;
                    Boolean value = (Boolean)event;
                    Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
                    // Any other arg leaves the model unchanged, and the Boolean event is ignored
                    // either way.
                    if(arg == 7) {
                        chatViewModel.getChatDataModel().getOpponentModel().setPartnerChatStatus(true);
                    }
                    return;
                }
            default: {
                    MyProfileFragment myProfileFragment = (MyProfileFragment)owner;
                    int requestCode = arg;
                    Boolean granted = (Boolean)event;
                    Intrinsics.checkNotNullParameter(myProfileFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(granted, "it");
                    if(granted.booleanValue()) {
                        // A request code of 6 skips the chooser and launches CameraActivity
                        // directly, so the result comes back under that same code. Any other code
                        // shows the chooser and passes the code on to the listener.
                        if(requestCode == 6) {
                            myProfileFragment.startActivityForResult(new Intent(myProfileFragment.requireContext(), CameraActivity.class), requestCode);
                        }
                        else {
                            List options = ArraysKt.asList(new String[]{myProfileFragment.getString(R.string.profile_screen_camera_ps), myProfileFragment.getString(R.string.profile_screen_gallery_ps)});
                            AppUtilsKt.showListDialog(myProfileFragment, R.string.profile_screen_choose_picture_header, options, new ProfileOptionsListener(myProfileFragment, requestCode));
                        }
                    }
                }
        }
    }
}
