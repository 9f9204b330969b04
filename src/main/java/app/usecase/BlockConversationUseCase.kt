/*
 * Blocks a conversation by passing it to archiveConversation, and wraps the result with logAction
 * using the conversation id.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.entities.ConversationModel
import usecase.UseCase

class BlockConversationUseCase(repository: ApiService) :
    UseCase<ConversationModel, b_2>(repository) {

    /**
     * A null item throws when execute is called.
     */
    override fun execute(item: ConversationModel?): b_2 =
        repository.archiveConversation(item!!).logAction("block conversation ${item.conversationId}")
}
