/*
 * Reducer that picks a state type by variant and returns a copy with one flag set to
 * Resource(true): 0 is dashboard matching navigation, 1 and 3 are loaders on two different
 * screens, 2 is settings sound navigation, and any other value means the splash state. The cast
 * fails with ClassCastException when the state does not match the variant.
 */
package app.state.update

import resource.Resource
import app.dashboard2.DashboardViewState
import app.presentation.myaccount.MyAccountViewState
import lorbetia.LorbeTiaViewState
import settings.SettingsViewState
import app.splash.SplashViewState
import reducer.StateReducer

/**
 * Sets a one-shot flag on the view state chosen by [variant].
 */
class FlagStateUpdateMore(val variant: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant) {
            0 -> {
                (oldState as DashboardViewState).apply {
                    return this.copy(goToMatchingScreen = Resource(true))
                }
            }
            1 -> {
                (oldState as LorbeTiaViewState).apply {
                    return this.copy(showLoader = Resource(true))
                }
            }
            2 -> {
                (oldState as SettingsViewState).apply {
                    return this.copy(goToSoundSettingsScreen = Resource(true))
                }
            }
            // Variants 1 and 3 both set showLoader, but on different state types, so swapping them
            // breaks the cast.
            3 -> {
                (oldState as MyAccountViewState).apply {
                    return this.copy(showLoader = Resource(true))
                }
            }
            else -> {
                (oldState as SplashViewState).apply {
                    // On splash this opens the slider, while FlagStateUpdateAll opens home.
                    return this.copy(goToSliderScreen = Resource(true))
                }
            }
        }
    }
}
