package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer

class SetFlagTrueReducer : StateReducer {
	/**
	 * Raises the subscription dialog event; only valid on ChatViewState, else the cast throws.
	 */
	override fun reduce(oldState: Any): Any =
		(oldState as ChatViewState).copy(showSubscriptionDialog = Resource(true))
}
