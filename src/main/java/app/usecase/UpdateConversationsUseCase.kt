package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import usecase.ResultUseCase

class UpdateConversationsUseCase(repository: ApiService) : ResultUseCase<GetItemsDataModel, Int>(repository) {
    /**
     * Fetched conversations are stored locally, and the stream emits how many were stored instead
     * of conversation models.
     */
    override fun execute(model: GetItemsDataModel?): o_2<Int> =
            (repository as ApiService).fetchConversations(model!!)
                    .flatMap({ conversations -> repository.saveConversations(conversations).toSingleDefault(conversations.size).toObservable() }, false, Int.MAX_VALUE)
                    .logSingleAction("get and update conversations")
}
