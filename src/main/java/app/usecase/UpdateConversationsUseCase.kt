package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.o_2
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import usecase.ResultUseCase

class UpdateConversationsUseCase(repository: ApiService) : ResultUseCase<GetItemsDataModel, Int>(repository) {
    /**
     * Fetched conversations update the current user's conversations through MessageManager, and
     * the stream emits an Int instead of conversation models.
     */
    override fun execute(model: GetItemsDataModel): o_2<Int> =
            (repository as ApiService).fetchConversations(model)
                    .n(MessageManager::updateCurrentUserConversations, false, Int.MAX_VALUE)
                    .logAction("get and update conversations")
}
