/*
 * The kind value picks both the expected state type and the field to set. Kind 0 sets
 * showLogoutDialog on SettingsViewState. Any other kind, for example 1 or 5, sets showLoader on
 * ForgotPasswordViewState. A state that doesn't match its kind throws ClassCastException.
 */
package app.match.reducers

import app.common.Resource
import app.viewmodel.StateReducer
import forgotpassword.nav.ForgotPasswordViewState
import settings.SettingsViewState

class ShowStateReducer(val kind: Int) : StateReducer<Any> {

    override fun reduce(oldState: Any): Any {
        return when (kind) {
            0 -> (oldState as SettingsViewState).copy(
                showLogoutDialog = Resource(
                    true
                )
            )
            else -> (oldState as ForgotPasswordViewState).copy(
                showLoader = Resource(
                    true
                )
            )
        }
    }
}
