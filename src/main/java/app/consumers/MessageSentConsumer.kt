package app.consumers

import app.chat.ChatViewModel
import app.chat.ChatViewState
import app.common.Resource
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import io.reactivex.functions.Consumer

/**
 * Takes the result of sending sendChatMessageDataModel and marks the message as sent
 * (messageWasSent), which makes the chat screen load the newest messages.
 */
class MessageSentConsumer(
    private val viewModel: ChatViewModel,
    private val sendChatMessageDataModel: SendChatMessageDataModel
) : Consumer<Any> {
    override fun accept(result: Any) {
        viewModel.applyAction(object : StateReducer<ChatViewState> {
            override fun reduce(oldState: ChatViewState): ChatViewState =
                oldState.copy(messageWasSent = Resource(result))
        })
    }
}
