package app.reducers2

import adminchat.AdminChatViewState
import app.chat2.MessageItem
import app.common.Resource
import app.reducers.StateReducer

class SetItemsReducer(private val items: List<MessageItem>): StateReducer {
    override fun reduce(oldState: Any): Any {
        // Any state other than AdminChatViewState throws ClassCastException. The message list is
        // replaced whole.
        oldState as AdminChatViewState
        return oldState.copy(messages = Resource(items))
    }
}
