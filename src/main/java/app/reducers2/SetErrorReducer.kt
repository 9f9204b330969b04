/*
 * Sets an error Resource on whichever screen state the numeric kind selects, as a StateReducer
 * working on untyped state. Codes 0 to 20 each map to one view state type, and every other code
 * goes to the registration state. Each branch casts, copies the state with the error wrapped in a
 * new Resource, and returns that copy without touching oldState.
 */
package app.reducers2

import adminchat.AdminChatViewState
import app.chat.ChatViewState
import app.common.Resource
import jf.GiftsViewState
import app.likes.LikesListViewState
import app.myprofile.MyProfileViewState
import app.photo.PhotoViewState
import app.premium.PremiumItemsViewState
import app.presentation.myaccount.MyAccountViewState
import app.profile.UserProfileViewState
import app.profile.edit.MyProfileDialogViewState
import app.viewmodel.StateReducer
import app.screen.ScreenViewState
import app.searchsettings.SearchSettingsViewState
import app.blockedusers.BlockedUsersViewState
import app.tags.edit.EditTagsViewState
import app.ui.login.LoginViewState
import clipboard.YouGiverViewState
import forgotpassword.nav.ForgotPasswordViewState
import radar.RadarViewState
import registration2.RegistrationViewState as WebviewViewState
import lorbetia.LorbeTiaViewState
import settings.SettingsViewState
import specialoffer.SpecialOfferDialogViewState

/**
 * Writes the error into showError of the state type chosen by kind (the registration state names it
 * errors), and only the cast differs. The caller must pass the code that matches the state it holds,
 * because the code alone decides the cast.
 */
class SetErrorReducer(private val error: Throwable, private val kind: Int): StateReducer<Any> {
    /**
     * Each statement-form cast smart-casts oldState for the copy on the next line. If oldState is
     * not the selected type, the cast throws ClassCastException before any copy is made. Example:
     * kind 7 with a PremiumItemsViewState returns a copy whose showError wraps error, with its
     * other fields as they were.
     */
    override fun reduce(oldState: Any): Any {
        // Only kind picks the branch and the runtime type of oldState is never inspected. The
        // codes are local to this reducer: in SetFlagReducer, for instance, 1 selects the
        // dashboard state rather than chat.
        when (kind) {
            0 -> {
                oldState as AdminChatViewState
                return oldState.copy(showError = Resource(error))
            }
            1 -> {
                oldState as ChatViewState
                return oldState.copy(showError = Resource(error))
            }
            2 -> {
                oldState as GiftsViewState
                return oldState.copy(showError = Resource(error))
            }
            3 -> {
                oldState as LorbeTiaViewState
                return oldState.copy(showError = Resource(error))
            }
            4 -> {
                oldState as YouGiverViewState
                return oldState.copy(showError = Resource(error))
            }
            5 -> {
                oldState as LikesListViewState
                return oldState.copy(showError = Resource(error))
            }
            6 -> {
                oldState as ScreenViewState
                return oldState.copy(showError = Resource(error))
            }
            7 -> {
                oldState as PremiumItemsViewState
                return oldState.copy(showError = Resource(error))
            }
            8 -> {
                oldState as SpecialOfferDialogViewState
                return oldState.copy(showError = Resource(error))
            }
            9 -> {
                oldState as MyProfileViewState
                return oldState.copy(showError = Resource(error))
            }
            10 -> {
                oldState as MyProfileDialogViewState
                return oldState.copy(showError = Resource(error))
            }
            11 -> {
                oldState as UserProfileViewState
                return oldState.copy(showError = Resource(error))
            }
            12 -> {
                oldState as RadarViewState
                return oldState.copy(showError = Resource(error))
            }
            13 -> {
                oldState as SettingsViewState
                return oldState.copy(showError = Resource(error))
            }
            14 -> {
                oldState as BlockedUsersViewState
                return oldState.copy(showError = Resource(error))
            }
            15 -> {
                oldState as MyAccountViewState
                return oldState.copy(showError = Resource(error))
            }
            16 -> {
                oldState as SearchSettingsViewState
                return oldState.copy(showError = Resource(error))
            }
            17 -> {
                oldState as PhotoViewState
                return oldState.copy(showError = Resource(error))
            }
            18 -> {
                oldState as EditTagsViewState
                return oldState.copy(showError = Resource(error))
            }
            19 -> {
                oldState as ForgotPasswordViewState
                return oldState.copy(showError = Resource(error))
            }
            20 -> {
                // 20 is the highest code with a branch of its own, so 21 onward falls through to
                // the else branch.
                oldState as LoginViewState
                return oldState.copy(showError = Resource(error))
            }
            else -> {
                // Catches every kind outside 0 to 20, including negatives and 21 or more. A wrong
                // code therefore lands here and fails the cast unless oldState happens to be the
                // registration state.
                oldState as WebviewViewState
                return oldState.copy(errors = Resource(error))
            }
        }
    }


}
