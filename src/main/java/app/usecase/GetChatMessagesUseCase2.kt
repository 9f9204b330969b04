package app.usecase

import app.api.ApiService
import bi.o_2
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.entities.MessageModel
import hi.a_2
import usecase.ResultUseCase

/**
 * Loads the history for the given chat and converts it to message models with ChatMessagesMapper.
 */
class GetChatMessagesUseCase2(repository: ApiService) : ResultUseCase<GetChatDataModel, List<MessageModel>>(repository) {
    override fun execute(model: GetChatDataModel): o_2<List<MessageModel>> =
            (repository as ApiService).fetchChatHistory(model).l(ChatMessagesMapper, a_2.d, a_2.c_4, a_2.c_4)
}
