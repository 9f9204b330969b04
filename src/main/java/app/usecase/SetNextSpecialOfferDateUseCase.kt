package app.usecase

import app.api.ApiService
import app.api.ChatActionFunction
import app.ui.logAction
import app.ui.takeFirst
import io.reactivex.Completable
import java.util.Date
import usecase.UseCase

class SetNextSpecialOfferDateUseCase(
	repository: ApiService
) : UseCase<Date, Completable>(repository) {

	/**
	 * Only the first notification-count emission is used; the given date goes to
	 * ChatActionFunction with it.
	 */
	override fun execute(param: Date): Completable =
		repository.getNotificationCount()
			.takeFirst()
			.o(ChatActionFunction(this, param))
			.g()
			.logAction("set next special offer date")
}
