package app.consumers

import app.base.ResultHandler
import app.chat.ChatViewModel
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import io.reactivex.functions.Consumer

/**
 * Takes the result code of sending sendChatMessageDataModel to the chat's send-result handler
 * (ResultHandler kind 3): the message is marked as sent (messageWasSent, which makes the chat
 * screen load the newest messages), and a 4034 answer (no chat credit) spends a chat credit and
 * sends again, or opens the premium chat options when none is left.
 */
class MessageSentConsumer(
    private val viewModel: ChatViewModel,
    private val sendChatMessageDataModel: SendChatMessageDataModel
) : Consumer<Any> {
    override fun accept(result: Any) {
        ResultHandler(viewModel, sendChatMessageDataModel).accept(result)
    }
}
