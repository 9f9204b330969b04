/*
 * Sets one Boolean Resource to true on the state picked by kind, using cast-then-copy for every
 * state except the welcome state, which is rebuilt instead.
 */
package app.reducers2

import app.common.Resource
import app.dashboard2.DashboardViewState
import app.presentation.myaccount.MyAccountViewState
import app.viewmodel.StateReducer
import app.welcome.WelcomeViewState
import lorbetia.LorbeTiaViewState
import settings.SettingsViewState

class SetTrueReducer(private val kind: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        // There is no branch for 0, so kinds 0, 5 and up, and negatives all go to the welcome
        // state. A 0 here therefore does not mean admin chat, as it does in the sibling reducers.
        when (kind) {
            1 -> {
                oldState as DashboardViewState
                return oldState.copy(goToMyProfileScreen = Resource(true))
            }
            2 -> {
                oldState as LorbeTiaViewState
                return oldState.copy(successPrepareProduct = Resource(true))
            }
            3 -> {
                oldState as SettingsViewState
                return oldState.copy(showLoader = Resource(true))
            }
            4 -> {
                oldState as MyAccountViewState
                return oldState.copy(showLoader = Resource(true))
            }
            else -> {
                oldState as WelcomeViewState
                // Builds a fresh WelcomeViewState that keeps only goToRegistrationScreen.
                return WelcomeViewState(goToLoginScreen = Resource(true), goToRegistrationScreen = oldState.goToRegistrationScreen)
            }
        }
    }
}
