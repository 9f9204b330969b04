/*
 * Sets one Resource(true) flag on a view state chosen by kind. 0 sets
 * MatchingViewState.favoriteError, 1 sets BlockedUsersViewState.error, and any other value sets
 * SearchSettingsViewState.goToMatchingScreen.
 */
package app.state.reducers

import app.blockedusers.BlockedUsersViewState
import app.common.Resource
import app.matching.MatchingViewState
import app.searchsettings.SearchSettingsViewState
import app.viewmodel.StateReducer

class FlagReducer(val kind: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        // The state type must match kind, or the cast throws ClassCastException.
        return when (kind) {
            0 -> (oldState as MatchingViewState).copy(favoriteError = Resource(true))
            1 -> (oldState as BlockedUsersViewState).copy(error = Resource(true))
            else -> (oldState as SearchSettingsViewState).copy(goToMatchingScreen = Resource(true))
        }
    }
}
