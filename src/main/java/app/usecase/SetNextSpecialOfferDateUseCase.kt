package app.usecase

import app.api.ApiService
import app.ui.logAction
import app.ui.takeFirst
import io.reactivex.Completable
import java.util.Date
import usecase.UseCase

class SetNextSpecialOfferDateUseCase(
	repository: ApiService
) : UseCase<Date, Completable>(repository) {

	/**
	 * Only the first emission of the special-offer show counter is used. A given date is stored as
	 * is; without one the next date is 1, 3 or 7 days ahead for a count of 0, 1 or 2 (the epoch for
	 * any other count). The counter is then stored as count + 1.
	 */
	override fun execute(param: Date?): Completable =
		repository.getNotificationCount()
			.takeFirst()
			.flatMapCompletable { count ->
				val now = System.currentTimeMillis()
				val date = param ?: Date(now + when (count) { 0 -> 86400000L; 1 -> 259200000L; 2 -> 604800000L; else -> -now })
				repository.setBirthday(date).andThen(repository.updateItem(count + 1))
			}
			.onErrorComplete()
			.logAction("set next special offer date")
}
