package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer

class SetFlagTrueAtIndex4Reducer : StateReducer<Any> {
	/**
	 * Marks the message as sent; the state must be ChatViewState or the cast throws.
	 */
	override fun reduce(oldState: Any): Any =
		(oldState as ChatViewState).copy(messageWasSent = Resource(true))
}
