/*
 * Casts the incoming state to SettingsViewState, so any other state type throws
 * ClassCastException. It then sets both goToAuthScreen and showLoader to Resource(true).
 */
package app.match.reducers

import app.common.Resource
import app.viewmodel.StateReducer
import settings.SettingsViewState

class ShowMatchConfirmLoader : StateReducer<Any> {

    override fun reduce(oldState: Any): Any {
        return (oldState as SettingsViewState).copy(
            goToAuthScreen = Resource(true),
            showLoader = Resource(
                true
            )
        )
    }
}
