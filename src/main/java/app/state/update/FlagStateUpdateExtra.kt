/*
 * Reducer that casts the incoming state according to variant and returns a copy with one flag set
 * to Resource(true): 0 is dashboard settings navigation, 1 the special offer main loader, 2 the
 * profile dialog's premium items and 3 the user profile's unmatch dialog.
 */
package app.state.update

import resource.Resource
import app.dashboard2.DashboardViewState
import app.profile.UserProfileViewState
import app.profile.edit.MyProfileDialogViewState
import specialoffer.SpecialOfferDialogViewState
import app.ui.login.LoginViewState
import reducer.StateReducer

/**
 * Sets a one-shot flag on the view state chosen by [variant].
 */
class FlagStateUpdateExtra(val variant: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant) {
            0 -> {
                (oldState as DashboardViewState).apply {
                    return this.copy(goToSettingsScreen = Resource(true))
                }
            }
            1 -> {
                (oldState as SpecialOfferDialogViewState).apply {
                    return this.copy(showMainLoader = Resource(true))
                }
            }
            2 -> {
                (oldState as MyProfileDialogViewState).apply {
                    return this.copy(showPremiumItemsDialog = Resource(true))
                }
            }
            3 -> {
                (oldState as UserProfileViewState).apply {
                    return this.copy(showUnmatchUserDialog = Resource(true))
                }
            }
            else -> {
                (oldState as LoginViewState).apply {
                    // Any variant above 3 or below 0, for example 4, lands here and expects a
                    // LoginViewState; passing another state type throws ClassCastException.
                    return this.copy(goToForgotPasswordScreen = Resource(true))
                }
            }
        }
    }
}
