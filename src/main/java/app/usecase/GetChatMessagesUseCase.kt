/*
 * Marks a conversation's messages as read through markChatRead and returns that Completable
 * wrapped by logAction with the conversation id.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import usecase.UseCase

class GetChatMessagesUseCase(repository: ApiService) :
    UseCase<GetChatDataModel, b_2>(repository) {

    /**
     * Null input throws at call time.
     */
    override fun execute(item: GetChatDataModel?): b_2 =
        repository
            .markChatRead(item!!)
            .logAction("see all messages for conversation_id - ${item.conversationId}")
}
