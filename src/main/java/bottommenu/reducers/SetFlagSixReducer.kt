package bottommenu.reducers

import app.presentation.myaccount.MyAccountViewState
import common.Resource
import id.StateReducer

/**
 * Always sets goToAuthScreen to Resource(true); copy keeps every other field.
 */
class SetFlagSixReducer : StateReducer<MyAccountViewState> {
    override fun reduce(oldState: MyAccountViewState): MyAccountViewState =
        oldState.copy(goToAuthScreen = Resource(true))
}
