package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import java.util.UUID
import usecase.ResultUseCase

class ReadChatMessagesUseCase(repository: ApiService) : ResultUseCase<GetChatDataModel, Boolean>(repository) {
    /**
     * Unlike RefreshChatMessagesUseCase, the fetched messages first get a new random uuid each
     * before they are stored locally.
     */
    override fun execute(model: GetChatDataModel?): o_2<Boolean> =
            (repository as ApiService).fetchChatMessages(model!!).map { messages -> messages.map { it.copy(uuid = UUID.randomUUID().toString()) } }
                    .flatMap({ messages -> repository.saveMessages(messages) }, false, Int.MAX_VALUE)
                    .logSingleAction("get and update chat messages")
}
