package app.usecase

import app.api.ApiService
import bi.o_2
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import hi.a_2
import oi.a0_2
import oi.y_2
import usecase.ResultUseCase

class PrepareChatParamsUseCase(repository: ApiService) :
        ResultUseCase<GetChatDataModel, GetChatDataModel>(repository) {
    override fun execute(model: GetChatDataModel): o_2<GetChatDataModel> {
        // The message comes from getMessageById only when after is true, so a null after counts as
        // false. It is combined with the supporting-message requests before
        // PrepareChatParamsMapper.
        return a0_2(y_2(if (model.after == true)
            (repository as ApiService).getMessageById(model.conversationId)
        else (repository as ApiService).getMessage(model.conversationId),
                refreshWithSupportingMessage(model)),
                getSupportingMessages(model))
                .l(PrepareChatParamsMapper, a_2.d, a_2.c_4, a_2.c_4)
    }
}
