/*
 * Reducer that returns a copy of the profile state whose showLoader is a new Resource holding
 * false.
 */
package app.state.updates

import app.myprofile.MyProfileViewState
import common.Resource
import reducer.StateReducer

class HideErrorAction() : StateReducer<MyProfileViewState> {

    override fun reduce(oldState: MyProfileViewState): MyProfileViewState {
        return oldState.copy(showLoader = Resource(false))
    }
}
