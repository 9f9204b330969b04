package app.ui.login

import app.viewmodel.StateReducer
import io.reactivex.functions.Consumer

/**
 * Applies each reducer of a login attempt to the login view model. kind tells the attempts apart
 * (0 Facebook, 1 Google, 2 e-mail); all are handled alike.
 */
class LoginResultConsumer(private val viewModel: LoginViewModel, private val kind: Int) : Consumer<StateReducer<*>> {
    override fun accept(reducer: StateReducer<*>) {
        viewModel.applyAction(reducer)
    }
}
