package app.usecase

import app.api.ApiService
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.GetDateInMessageModel
import de.selreria.app.domain.models.dataModels.UpdateMessageDataModel
import de.selreria.app.domain.models.entities.MessageModel
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import usecase.ResultUseCase

class UpdateMessageUseCase(repository: ApiService) :
    ResultUseCase<UpdateMessageDataModel, Boolean>(repository) {

    override fun execute(item: UpdateMessageDataModel?): o_2<Boolean> {
        // A null item throws NullPointerException before any repository call.
        val messageModel = item!!.messageModel

        // When item.userId differs from the sender id, the message goes to saveMessages
        // unchanged, with no date lookup.
        val message: o_2<MessageModel> = item.userId
            .takeIf { it == messageModel.senderUserId }
            ?.let {
                // own message: take the creation date from the repository, keep the message as it is on error
                SingleOnErrorReturn<MessageModel>(
                    SingleMap(
                        repository.observeDateInMessage(messageModel.uuid, messageModel.senderUserId)
                    ) { dateModel: GetDateInMessageModel -> messageModel.copy(createdAt = dateModel.createdAt!!) },
                    { _: Throwable -> messageModel },
                    null
                ).toObservable()
            }
            ?: o_2.just(messageModel)

        // flatMap
        return message.flatMap({ updated -> repository.saveMessages(listOf(updated)) }, false, Int.MAX_VALUE)
    }
}
