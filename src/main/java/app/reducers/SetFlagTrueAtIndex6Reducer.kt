/*
 * Flags a message as updated on a copied ChatViewState; other states throw on the cast.
 */
package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer

class SetFlagTrueAtIndex6Reducer : StateReducer<Any> {
	override fun reduce(oldState: Any): Any =
		(oldState as ChatViewState).copy(messageWasUpdated = Resource(true))
}
