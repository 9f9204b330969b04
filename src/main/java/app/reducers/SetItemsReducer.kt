/*
 * Replaces the chat messages with the given items on a copied ChatViewState; other states throw.
 */
package app.reducers

import app.adapter.ItemDiffCallback
import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer

class SetItemsReducer(val items: List<ItemDiffCallback<*>>) : StateReducer<Any> {
	override fun reduce(oldState: Any): Any =
		(oldState as ChatViewState).copy(messages = Resource(items))
}
