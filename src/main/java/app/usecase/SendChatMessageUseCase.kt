package app.usecase

import app.api.ApiService
import app.ui.takeFirst
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.other.custom.exceptions.ServerSideException
import io.reactivex.Observable
import java.util.Date
import usecase.ResultUseCase

class SendChatMessageUseCase(
	repository: ApiService,
	val selectCurrentUserUseCase: SelectCurrentUserUseCase
) : ResultUseCase<SendChatMessageDataModel, Int>(repository) {

	override fun execute(param: SendChatMessageDataModel?): Observable<Int> {
		// Built locally with id -1 and the device clock as its creation time.
		val item = MessageModel(
			-1,
			param!!.uuid,
			param.conversationId,
			param.userId,
			param.contentType,
			null,
			null,
			fileUrl = null,
			thumbFileUrl = null,
			createdAt = Date()
		)
		// Type 0 means text; any other type needs param.image or the !! throws. The thumbnail
		// reuses the image path.
		val document =
			if (item.contentType == 0) item.copy(message = param.message)
			else item.copy(fileUrl = param.image!!.path, thumbFileUrl = param.image.path)
		// Only the first current-user emission triggers the send. The message is stored as sending
		// (status 1) first; the result is 200, or the server's error code (400 for any other
		// error), in which case the message is stored again as failed (status 2).
		return selectCurrentUserUseCase.execute()
			.takeFirst()
			.flatMap { user ->
				repository.saveMessages(listOf(document.changeStatus(1)))
					.doOnNext(ChangeStatusFunction(document))
					.flatMap(SendMessageFunction(this, user, param, document))
			}
			.onErrorReturn { error -> if (error is ServerSideException) error.errorCode else 400 }
			.flatMap { code ->
				if (code == 200) Observable.just(code)
				else repository.saveMessages(listOf(document.changeStatus(2))).map(StatusCodeMapper(code, 0))
			}
	}
}
