package app.presentation.myaccount

import app.viewmodel.StateReducer
import io.reactivex.functions.Consumer

/**
 * Applies each state change a my-account stream emits; [kind] only tells the streams apart
 * (0 account deletion, 1 current user).
 */
class MyAccountStateConsumer(private val viewModel: MyAccountViewModel, private val kind: Int) :
    Consumer<Any> {
    override fun accept(action: Any) {
        viewModel.applyAction(action as StateReducer<*>)
    }
}
