package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer

class SetFlagTrueAtIndex12Reducer : StateReducer<Any> {
	/**
	 * Marks the conversation deleted; only valid on ChatViewState, else the cast throws.
	 */
	override fun reduce(oldState: Any): Any =
		(oldState as ChatViewState).copy(successDeleteConversation = Resource(true))
}
