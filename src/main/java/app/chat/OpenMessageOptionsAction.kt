/*
 * Callback that passes the fragment and its captured message to ChatFragment.showMessageOptions
 * when invoked.
 */
package app.chat

import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.presentation.home.chat.ChatFragment

class OpenMessageOptionsAction(
    private val fragment: ChatFragment,
    private val messageModel: MessageModel
) : () -> Unit {
    override fun invoke() {
        ChatFragment.showMessageOptions(fragment, messageModel)
    }
}
