package app.usecase

import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.entities.MessageModel
import io.reactivex.functions.Function

/**
 * Puts the id of the stored message found for the chat into the request, so the next load starts
 * from that message.
 */
fun refreshWithSupportingMessage(model: GetChatDataModel): Function<MessageModel, GetChatDataModel> =
    Function { message -> model.copy(messageId = message.id) }

/**
 * Used when no message is stored for the chat: the request is kept unchanged.
 */
fun getSupportingMessages(model: GetChatDataModel): Function<Throwable, GetChatDataModel> =
    Function { model }
