package app.chat.list

import androidx.paging.PagedList
import app.viewmodel.StateReducer
import io.reactivex.functions.Consumer
import notifications.NotificationStateUpdater

/**
 * kind 0: the emitted value is a reducer (opening a chat) and is applied as is; any other kind:
 * the emitted value is the paged conversation list, put into the chats list state.
 */
class ChatsListConsumer(private val viewModel: ChatsListViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.applyAction(value as StateReducer<*>)
            else -> viewModel.applyAction(NotificationStateUpdater(value as PagedList<*>))
        }
    }
}
