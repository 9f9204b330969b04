package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.o_2
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import usecase.ResultUseCase

class RefreshChatMessagesUseCase(repository: ApiService) : ResultUseCase<GetChatDataModel, Boolean>(repository) {
    /**
     * Fetched messages go straight to MessageManager.updateCurrentUserChatMessages, without the
     * COPY_MESSAGES step that ReadChatMessagesUseCase applies.
     */
    override fun execute(model: GetChatDataModel): o_2<Boolean> =
            (repository as ApiService).fetchChatMessages(model)
                    .n(MessageManager::updateCurrentUserChatMessages, false, Int.MAX_VALUE)
                    .logAction("get and update chat messages")
}
