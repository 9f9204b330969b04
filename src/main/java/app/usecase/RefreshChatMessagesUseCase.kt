package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import usecase.ResultUseCase

class RefreshChatMessagesUseCase(repository: ApiService) : ResultUseCase<GetChatDataModel, Boolean>(repository) {
    /**
     * Fetched messages are stored locally as they are, without the new uuids that
     * ReadChatMessagesUseCase gives them.
     */
    override fun execute(model: GetChatDataModel?): o_2<Boolean> =
            (repository as ApiService).fetchChatMessages(model!!)
                    .flatMap({ messages -> repository.saveMessages(messages) }, false, Int.MAX_VALUE)
                    .logSingleAction("get and update chat messages")
}
