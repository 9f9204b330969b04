/*
 * Removes a conversation through leaveConversation and wraps the Completable with logAction,
 * labelled with the conversation id.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.DeleteConversationDataModel
import usecase.UseCase

class DeleteLocalConversationUseCase(repository: ApiService) :
    UseCase<DeleteConversationDataModel, b_2>(repository) {

    /**
     * The label is built when execute runs, and a null item throws before that.
     */
    override fun execute(item: DeleteConversationDataModel?): b_2 =
        repository.leaveConversation(item!!).logAction("delete local conversation ${item.conversationId}")
}
