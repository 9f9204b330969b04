/*
 * Raises showError on a MatchingViewState by copying it with Resource(true), leaving every other
 * field unchanged.
 */
package app.state.reducers

import app.common.Resource
import app.matching.MatchingViewState
import app.viewmodel.StateReducer

class ShowErrorReducer: StateReducer<MatchingViewState> {
    override fun reduce(oldState: MatchingViewState): MatchingViewState {
        return oldState.copy(showError = Resource(true))
    }
}
