package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.o_2
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import usecase.ResultUseCase

class ReadChatMessagesUseCase(repository: ApiService) : ResultUseCase<GetChatDataModel, Boolean>(repository) {
    /**
     * Unlike RefreshChatMessagesUseCase, the fetched messages first go through COPY_MESSAGES
     * before they update the current user's chat messages.
     */
    override fun execute(model: GetChatDataModel): o_2<Boolean> =
            (repository as ApiService).fetchChatMessages(model).s(COPY_MESSAGES)
                    .n(MessageManager::updateCurrentUserChatMessages, false, Int.MAX_VALUE)
                    .logAction("get and update chat messages")
}
