package app.usecase

import app.api.ApiService
import app.api.ChatActionFunction
import app.api.ChatResultMapper
import app.ui.takeFirst
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.domain.models.entities.MessageModel
import io.reactivex.Observable
import java.util.Date
import usecase.ResultUseCase

class SendChatMessageUseCase(
	repository: ApiService,
	val selectCurrentUserUseCase: SelectCurrentUserUseCase
) : ResultUseCase<SendChatMessageDataModel, Int>(repository) {

	override fun execute(param: SendChatMessageDataModel): Observable<Int> {
		// Built locally with id -1 and the device clock as its creation time.
		val item = MessageModel(
			-1,
			param.uuid,
			param.conversationId,
			param.userId,
			param.contentType,
			null,
			null,
			imageUrl = null,
			thumbUrl = null,
			createdAt = Date()
		)
		// Type 0 means text; any other type needs param.image or the !! throws. The thumbnail
		// reuses the image path.
		val document =
			if (item.contentType == 0) item.copy(messageText = param.message)
			else item.copy(imageUrl = param.image!!.path, thumbUrl = param.image.path)
		// Only the first current-user emission triggers the send.
		return selectCurrentUserUseCase.observe()
			.takeFirst()
			.flatMap(ResponseMapper(this, document, param))
			.u(ChatResultMapper.SEND_ERROR_MAPPER)
			.flatMap(ChatActionFunction(this, document))
	}
}
