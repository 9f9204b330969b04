/*
 * Hides the chat loader by setting showLoader false on a copied ChatViewState.
 */
package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer

class ClearFlagReducer : StateReducer<Any> {
	override fun reduce(oldState: Any): Any =
		(oldState as ChatViewState).copy(showLoader = Resource(false))
}
