/*
 * Sends a picked image file as a new message in the current conversation.
 */
package app.chat

import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.presentation.home.chat.ChatFragment
import java.io.File

class SendImageAction(
    private val fragment: ChatFragment,
    private val imageFile: File
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // contentType 1 is the image case, so the text is null and the file carries the content;
        // both ids come from the chat model current at invocation.
        viewModel.sendMessage(
            SendChatMessageDataModel(
                conversationId = viewModel.chatDataModel.conversationId,
                userId = viewModel.chatDataModel.userId,
                contentType = 1,
                message = null,
                image = imageFile
            )
        )
    }
}
