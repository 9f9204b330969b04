/*
 * Raises one flag Resource on a screen state chosen by an integer kind, using the same
 * cast-then-copy pattern as the other reducers in this package. Codes 0 to 4 name specific states,
 * and everything else targets the settings state.
 */
package app.reducers2

import adminchat.AdminChatViewState
import app.common.Resource
import app.dashboard2.DashboardViewState
import app.profile.UserProfileViewState
import app.profile.edit.MyProfileDialogViewState
import app.viewmodel.StateReducer
import settings.SettingsViewState
import specialoffer.SpecialOfferDialogViewState

/**
 * Sets one flag Resource (true; Unit for the admin chat loader). Depending on the state type, the field is a loader, a
 * navigation target or a dialog.
 */
class SetFlagReducer(private val kind: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        // A kind that does not match the runtime type of oldState throws ClassCastException; for
        // example, kind 1 with a SettingsViewState fails. Kinds 5, 9 or -1 all reach the settings
        // branch.
        when (kind) {
            0 -> {
                oldState as AdminChatViewState
                return oldState.copy(showLoader = Resource(Unit))
            }
            1 -> {
                oldState as DashboardViewState
                return oldState.copy(goToRadarScreen = Resource(true))
            }
            2 -> {
                oldState as SpecialOfferDialogViewState
                return oldState.copy(goToPremiumInfoDialog = Resource(true))
            }
            3 -> {
                oldState as MyProfileDialogViewState
                return oldState.copy(showLoader = Resource(true))
            }
            4 -> {
                oldState as UserProfileViewState
                return oldState.copy(showLoader = Resource(true))
            }
            else -> {
                // Because this is the fallback, any unlisted code sets showLogoutDialog, provided
                // the state is a settings state.
                oldState as SettingsViewState
                return oldState.copy(showLogoutDialog = Resource(true))
            }
        }
    }
}
