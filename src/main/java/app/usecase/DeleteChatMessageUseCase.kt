package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.DeleteChatMessageDataModel
import usecase.ResultUseCase

class DeleteChatMessageUseCase(repository: ApiService) :
    ResultUseCase<DeleteChatMessageDataModel, Boolean>(repository) {

    /**
     * Null input throws. The Boolean comes straight from deleteChatMessage, and the log names
     * item.messageId.
     */
    override fun execute(item: DeleteChatMessageDataModel?): o_2<Boolean> =
        repository.deleteChatMessage(item!!).logSingleAction("delete message: ${item.messageId}")
}
