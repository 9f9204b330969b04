package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable
import usecase.UseCase

class GetDashboardUseCase(
	repository: ApiService
) : UseCase<Unit, Completable>(repository) {

	/**
	 * The loaded dashboard is stored locally before logging; a failed load or save completes
	 * quietly.
	 */
	override fun execute(param: Unit?): Completable =
		repository.loadDashboard()
			.flatMapCompletable { dashboard -> repository.saveDashboard(dashboard) }
			.onErrorComplete()
			.logAction("get and update dashboard")
}
