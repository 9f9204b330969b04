package app.usecase

import app.api.ApiService
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.entities.MessageModel
import usecase.ResultUseCase

/**
 * Loads the locally stored history of the given chat as message models.
 */
class GetChatMessagesUseCase2(repository: ApiService) : ResultUseCase<GetChatDataModel, List<MessageModel>>(repository) {
    override fun execute(model: GetChatDataModel?): o_2<List<MessageModel>> =
            (repository as ApiService).fetchChatHistory(model!!)
}
