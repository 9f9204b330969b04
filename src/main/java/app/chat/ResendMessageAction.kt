/*
 * Zero-argument callback that passes its stored message to the chat view model's deleteMessage. It
 * reads fragment.viewModel each time it is invoked.
 */
package app.chat

import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.presentation.home.chat.ChatFragment
import kotlin.jvm.internal.Lambda

class ResendMessageAction(
    @JvmField val fragment: ChatFragment,
    @JvmField val message: MessageModel
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.viewModel.deleteMessage(message)
    }
}
