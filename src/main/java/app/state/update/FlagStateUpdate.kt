/*
 * Reducer whose variant picks both the state type it expects and the flag it sets to
 * Resource(true): 0 for the dashboard, 1 for match confirm, and anything else for settings. A
 * state of the wrong type for the variant throws ClassCastException.
 */
package app.state.update

import resource.Resource
import app.dashboard2.DashboardViewState
import app.match.MatchConfirmViewState
import settings.SettingsViewState
import reducer.StateReducer

/**
 * Sets a one-shot flag on the view state chosen by [variant].
 */
class FlagStateUpdate(val variant: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant) {
            0 -> {
                (oldState as DashboardViewState).apply {
                    // The return inside apply leaves reduce directly, so the caller receives this
                    // copy.
                    return this.copy(showSpecialOfferDialog = Resource(true))
                }
            }
            1 -> {
                (oldState as MatchConfirmViewState).apply {
                    return this.copy(showLoader = Resource(true))
                }
            }
            else -> {
                (oldState as SettingsViewState).apply {
                    return this.copy(goToSearchSettingsScreen = Resource(true))
                }
            }
        }
    }
}
