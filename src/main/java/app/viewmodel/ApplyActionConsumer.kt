package app.viewmodel

import io.reactivex.functions.Consumer

/**
 * Applies every state change (StateReducer) a stream emits to [viewModel].
 */
class ApplyActionConsumer(private val viewModel: BaseViewModel<*>) : Consumer<Any> {
    override fun accept(action: Any) {
        viewModel.applyAction(action as StateReducer<*>)
    }
}
