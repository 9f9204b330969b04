package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import bi.o_2
import de.selreria.app.domain.models.dataModels.DeleteChatMessageDataModel
import usecase.ResultUseCase

class DeleteChatMessageUseCase(repository: ApiService) :
    ResultUseCase<DeleteChatMessageDataModel, Boolean>(repository) {

    /**
     * Null input throws. The Boolean comes straight from deleteMessages, and the log names
     * item.messageId.
     */
    override fun execute(item: DeleteChatMessageDataModel?): o_2<Boolean> =
        repository.deleteMessages(item!!).logSingleAction("delete message: ${item.messageId}")
}
