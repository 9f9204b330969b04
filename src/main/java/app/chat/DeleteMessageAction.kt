/*
 * No-argument callback that passes its captured message to ChatViewModel.deleteMessage through the
 * fragment's current view model.
 */
package app.chat

import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.presentation.home.chat.ChatFragment

class DeleteMessageAction(
    private val fragment: ChatFragment,
    private val messageModel: MessageModel
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteMessage(messageModel)
    }
}
