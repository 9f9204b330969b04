/*
 * Zero-argument callback that sets partnerReplyDisabled to true on the chat fragment's view model.
 * Nothing in it sets the flag back.
 */
package app.chat

import de.selreria.app.presentation.home.chat.ChatFragment
import kotlin.jvm.internal.Lambda

class SetChatFlagAction(
    @JvmField val fragment: ChatFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.viewModel.partnerReplyDisabled = true
    }
}
