package app.state.update

import resource.Resource
import app.dashboard2.DashboardViewState
import app.matching.MatchingViewState
import reducer.StateReducer

/**
 * Sets a one-shot flag on the view state chosen by [variant].
 */
class FlagStateUpdateFour(val variant: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        // 0 opens the chats list from the dashboard. Any non-zero value means MatchingViewState
        // and sets its showLoader.
        return when(variant) {
            0 -> {
                (oldState as DashboardViewState).apply {
                    return this.copy(goToChatsListScreen = Resource(true))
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
