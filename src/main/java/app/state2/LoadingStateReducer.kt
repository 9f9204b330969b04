/*
 * Casts any state to ForgotPasswordViewState and returns a copy with success set to
 * Resource(true).
 */
package app.state2

import app.common.Resource
import forgotpassword.nav.ForgotPasswordViewState
import id.StateReducer

class LoadingStateReducer : StateReducer<Any> {
  override fun reduce(oldState: Any) = (oldState as ForgotPasswordViewState).copy(success = Resource(true))
}
