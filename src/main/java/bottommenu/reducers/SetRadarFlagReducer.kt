package bottommenu.reducers

import bottommenu.BottomMenuViewState
import common.Resource
import id.StateReducer

/**
 * Always sets goToRadarScreen to Resource(true); copy keeps every other field.
 */
class SetRadarFlagReducer : StateReducer<BottomMenuViewState> {
    override fun reduce(oldState: BottomMenuViewState): BottomMenuViewState =
        oldState.copy(goToRadarScreen = Resource(true))
}
