package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.viewmodel.StateReducer

class SetFlagTrueAtIndex13Reducer : StateReducer<Any> {
	/**
	 * Marks the chat partner as reported; only valid on ChatViewState, else the cast throws.
	 */
	override fun reduce(oldState: Any): Any =
		(oldState as ChatViewState).copy(successReportUser = Resource(true))
}
