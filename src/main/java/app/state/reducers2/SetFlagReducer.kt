/*
 * Copies a login screen state with goToHomeScreen set to Resource(true); any other state fails the
 * cast.
 */
package app.state.reducers2

import common.Resource
import app.ui.login.LoginViewState
import state.StateReducer

class SetFlagReducer : StateReducer<Any> {
    override fun reduce(oldState: Any): LoginViewState {
        return (oldState as LoginViewState).copy(goToHomeScreen = Resource(true))
    }
}
