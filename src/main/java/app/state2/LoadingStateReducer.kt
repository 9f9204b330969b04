package app.state2

import app.data.Resource
import forgotpassword.nav.ForgotPasswordViewState
import id.StateReducer

class LoadingStateReducer : StateReducer {
  /**
   * Throws ClassCastException for any state other than ForgotPasswordViewState; copy keeps other
   * fields.
   */
  override fun reduce(oldState: Any) = (oldState as ForgotPasswordViewState).copy(success = Resource(true))
}
