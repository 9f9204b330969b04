/*
 * Reducer that returns a copy of the dashboard state with its intro flag set for variant 0, and
 * for any other value a copy of the login state with its loader set; a mismatched state throws
 * ClassCastException.
 */
package app.state.update

import resource.Resource
import app.dashboard2.DashboardViewState
import app.ui.login.LoginViewState
import reducer.StateReducer

/**
 * Sets a one-shot flag on the view state chosen by [variant].
 */
class FlagStateUpdateTwo(val variant: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        return when(variant) {
            0 -> {
                (oldState as DashboardViewState).apply {
                    return this.copy(showDashboardIntro = Resource(true))
                }
            }
            else -> {
                (oldState as LoginViewState).apply {
                    return this.copy(showLoader = Resource(true))
                }
            }
        }
    }
}
