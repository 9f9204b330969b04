package jf

import app.viewmodel.StateReducer
import io.reactivex.functions.Consumer

/**
 * Applies each state change a gifts stream emits to the gifts view model. source tells the stream
 * apart (0 the subscriptions list, 1 a sent superlike, 2 the yougiver url); all are applied alike.
 */
class SubscriptionSuccessHandler(
    private val viewModel: GiftsViewModel,
    private val source: Int
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(reducer: Any) {
        viewModel.applyAction(reducer as StateReducer<GiftsViewState>)
    }
}
