package radar

import app.viewmodel.StateReducer
import io.reactivex.functions.Consumer

/**
 * Applies each state change a radar stream emits; [code] only tells the streams apart
 * (0 radar users, 2 current user).
 */
class ResultConsumer(private val viewModel: RadarViewModel, private val code: Int) : Consumer<Any> {
    override fun accept(action: Any) {
        viewModel.applyAction(action as StateReducer<*>)
    }
}
