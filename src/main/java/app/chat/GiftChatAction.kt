package app.chat

import app.reducers2.SetStringReducer
import de.selreria.app.presentation.home.chat.ChatFragment

/**
 * "Gift" in the dialog about the partner's disabled replies: opens the premium options for the
 * chat product (de.selreria.app.chat).
 */
class GiftChatAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.applyAction(SetStringReducer("de.selreria.app.chat", 1))
    }
}
