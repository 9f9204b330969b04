/*
 * Zero-argument callback that applies a SetStringReducer to the chat fragment's view model, with a
 * fixed key string and the value 1.
 */
package app.chat

import de.selreria.app.presentation.home.chat.ChatFragment
import kotlin.jvm.internal.Lambda
import app.reducers2.SetStringReducer

class ReportChatPartnerAction(
    @JvmField val fragment: ChatFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.applyAction(SetStringReducer("de.selreria.app.chatpartner", 1))
    }
}
