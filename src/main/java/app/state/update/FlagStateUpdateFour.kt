package app.state.update

import resource.Resource
import app.dashboard2.DashboardViewState
import app.matching.MatchingViewState
import reducer.StateReducer

/**
 * Sets a one-shot flag on the view state chosen by [variant].
 */
class FlagStateUpdateFour(val variant: Int): StateReducer {
    override fun apply(oldState: Any): Any {
        // Both branches set showLoader. The variant only decides which state type the cast
        // expects, and any non-zero value means MatchingViewState.
        return when(variant) {
            0 -> {
                (oldState as DashboardViewState).apply {
                    return this.copy(showLoader = Resource(true))
                }
            }
            else -> {
                (oldState as MatchingViewState).apply {
                    return this.copy(showLoader = Resource(true))
                }
            }
        }
    }
}
