package bottommenu.reducers

import bottommenu.BottomMenuViewState
import common.Resource
import id.StateReducer

/**
 * Always sets goToMatchingScreen to Resource(true); copy keeps every other field.
 */
class SetMatchingFlagReducer  : StateReducer<BottomMenuViewState> {
    override fun reduce(oldState: BottomMenuViewState): BottomMenuViewState =
        oldState.copy(goToMatchingScreen = Resource(true))
}
