/*
 * Sends an existing MessageModel again, reusing its uuid, conversation id and content type.
 */
package app.chat

import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.presentation.home.chat.ChatFragment
import java.io.File

class SendMessageAction(
    private val fragment: ChatFragment,
    private val messageModel: MessageModel
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Starts with both message and image null; exactly one of them is filled in below,
        // depending on contentType.
        val model = SendChatMessageDataModel(
            uuid = messageModel.uuid,
            userId = viewModel.chatDataModel.userId,
            conversationId = messageModel.conversationId,
            contentType = messageModel.contentType,
            message = null,
            image = null
        )
        viewModel.sendMessage(
            if (messageModel.contentType == 0) {
                model.copy(message = messageModel.message)
            } else {
                model.copy(image = File(messageModel.fileUrl!!))
            }
        )
    }
}
