package app.usecase

import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.domain.models.entities.UserModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Sends the chat message; once the server took it, the message is stored as sent and 200 is
 * emitted. A failed send ends the stream with the error.
 */
class SendMessageFunction(
    private val useCase: SendChatMessageUseCase,
    private val userModel: UserModel,
    private val dataModel: SendChatMessageDataModel,
    private val messageModel: MessageModel
) : Function<Boolean, ObservableSource<Int>> {
    override fun apply(stored: Boolean): ObservableSource<Int> =
        useCase.repository.sendChatMessage(userModel, dataModel)
            .flatMap { useCase.repository.saveMessages(listOf(messageModel)) }
            .map { 200 }
}
