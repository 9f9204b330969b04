package app.usecase

import app.api.ApiService
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn as a0_2
import io.reactivex.internal.operators.observable.ObservableMap as y_2
import usecase.ResultUseCase

class PrepareChatParamsUseCase(repository: ApiService) :
        ResultUseCase<GetChatDataModel, GetChatDataModel>(repository) {
    override fun execute(model: GetChatDataModel?): o_2<GetChatDataModel> {
        // The message comes from getMessageById only when after is true, so a null after counts as
        // false. Its id goes into the request; without a stored message the request stays as it
        // is.
        return a0_2(y_2(if (model!!.after == true)
            (repository as ApiService).getMessageById(model.conversationId)
        else (repository as ApiService).getMessage(model.conversationId),
                refreshWithSupportingMessage(model)),
                getSupportingMessages(model))
    }
}
