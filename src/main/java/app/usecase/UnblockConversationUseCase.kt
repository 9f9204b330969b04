/*
 * Calls markConversationRead for the given conversation and logs it with the conversation id.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import de.selreria.app.domain.models.entities.ConversationModel
import io.reactivex.Completable
import usecase.UseCase

class UnblockConversationUseCase(repository: ApiService) : UseCase<ConversationModel, Completable>(repository) {

	/**
	 * A null conversation throws at the !! before the Completable exists.
	 */
	override fun execute(param: ConversationModel?): Completable =
		repository.markConversationRead(param!!)
			.logAction("unblock conversation ${param.conversationId}")
}
