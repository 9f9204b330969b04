package consumers

import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer
import io.reactivex.functions.Consumer

/**
 * Applies every emitted reducer to the view model's state.
 */
class ViewStateConsumer(private val viewModel: BaseViewModel<*>) : Consumer<StateReducer<*>> {
    override fun accept(reducer: StateReducer<*>) {
        viewModel.applyAction(reducer)
    }
}
