package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer

class SetFlagTrueAtIndex4Reducer : StateReducer {
	/**
	 * Raises the premium items dialog; the state must be ChatViewState or the cast throws.
	 */
	override fun reduce(oldState: Any): Any =
		(oldState as ChatViewState).copy(showPremiumItemsDialog = Resource(true))
}
