/*
 * Callback that, when invoked, asks the fragment's view model to delete the message captured at
 * construction.
 */
package app.chat

import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.presentation.home.chat.ChatFragment

class ConfirmDeleteMessageAction(
    private val fragment: ChatFragment,
    private val messageModel: MessageModel
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteMessage(messageModel)
    }
}
