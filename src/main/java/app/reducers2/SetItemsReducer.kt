/*
 * Replaces the admin chat state's message list with the given items wrapped in a Resource; any
 * other state type fails the cast.
 */
package app.reducers2

import adminchat.AdminChatViewState
import app.chat2.MessageItem
import app.common.Resource
import app.viewmodel.StateReducer

class SetItemsReducer(private val items: List<MessageItem>): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        oldState as AdminChatViewState
        return oldState.copy(messages = Resource(items))
    }
}
