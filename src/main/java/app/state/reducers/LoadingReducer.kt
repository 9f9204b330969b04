/*
 * Sets a Resource(true) flag chosen by kind. 0 sets MatchingViewState.suggestionLoading, and any
 * other value sets SecondStepViewState.goToPreviousStepScreen.
 */
package app.state.reducers

import app.common.Resource
import app.matching.MatchingViewState
import app.viewmodel.StateReducer
import registration.SecondStepViewState

class LoadingReducer(val kind: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        // A state of the wrong type for kind fails the cast with ClassCastException.
        return when (kind) {
            0 -> (oldState as MatchingViewState).copy(suggestionLoading = Resource(true))
            else -> (oldState as SecondStepViewState).copy(goToPreviousStepScreen = Resource(true))
        }
    }
}
