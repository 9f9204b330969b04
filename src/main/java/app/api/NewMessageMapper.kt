package app.api

import app.chat.ChatViewModel
import app.reducers.SetFlagTrueAtIndex6Reducer
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.MessageModel
import io.reactivex.functions.Function

/**
 * After an incoming socket message was stored, the chat reloads its newest messages
 * (messageWasUpdated).
 */
class NewMessageMapper(
    private val viewModel: ChatViewModel,
    private val message: MessageModel
) : Function<Boolean, StateReducer<*>> {
    override fun apply(updated: Boolean): StateReducer<*> = SetFlagTrueAtIndex6Reducer()
}
