/*
 * Reducer that casts the state according to variant and returns a copy with one flag set: 0 shows
 * the dashboard welcome dialog, 1 the loader on YouGiverViewState, and any other value the
 * matching error.
 */
package app.state.update

import resource.Resource
import clipboard.YouGiverViewState
import app.dashboard2.DashboardViewState
import app.matching.MatchingViewState
import reducer.StateReducer

/**
 * Sets a one-shot flag on the view state chosen by [variant].
 */
class FlagStateUpdateThree(val variant: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant) {
            0 -> {
                (oldState as DashboardViewState).apply {
                    return this.copy(showWelcomeDialog = Resource(true))
                }
            }
            1 -> {
                (oldState as YouGiverViewState).apply {
                    // This flag takes Resource(Unit) rather than Resource(true), matching the
                    // field type of that state.
                    return this.copy(showLoader = Resource(Unit))
                }
            }
            else -> {
                (oldState as MatchingViewState).apply {
                    return this.copy(showError = Resource(true))
                }
            }
        }
    }
}
