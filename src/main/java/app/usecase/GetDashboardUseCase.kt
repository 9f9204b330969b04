package app.usecase

import app.api.ApiService
import app.mappers.CallbackAdapter
import app.ui.logAction
import io.reactivex.Completable
import usecase.UseCase

class GetDashboardUseCase(
	repository: ApiService
) : UseCase<Unit, Completable>(repository) {

	/**
	 * The dashboard load passes through a CallbackAdapter bound to this use case before logging.
	 */
	override fun execute(param: Unit): Completable =
		repository.loadDashboard()
			.o(CallbackAdapter(this))
			.g()
			.logAction("get and update dashboard")
}
