/*
 * Reducer that maps variant to a state type and one flag set to Resource(true): 0 is the
 * dashboard, 1 premium services and 2 settings, while every other value, such as 3 or -1, means
 * the splash state. Each branch casts the incoming state, so a mismatched pairing throws
 * ClassCastException, and each branch returns a new copy instead of changing the old state.
 */
package app.state.update

import resource.Resource
import app.dashboard2.DashboardViewState
import app.premium.services.PremiumServicesViewState
import settings.SettingsViewState
import app.splash.SplashViewState
import reducer.StateReducer

/**
 * Sets a one-shot flag on the view state chosen by [variant].
 */
class FlagStateUpdateAll(val variant: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant) {
            0 -> {
                (oldState as DashboardViewState).apply {
                    return this.copy(goToMatchesListScreen = Resource(true))
                }
            }
            1 -> {
                (oldState as PremiumServicesViewState).apply {
                    return this.copy(showLoader = Resource(true))
                }
            }
            2 -> {
                (oldState as SettingsViewState).apply {
                    return this.copy(goToSendEmailScreen = Resource(true))
                }
            }
            else -> {
                (oldState as SplashViewState).apply {
                    return this.copy(goToHomeScreen = Resource(true))
                }
            }
        }
    }
}
