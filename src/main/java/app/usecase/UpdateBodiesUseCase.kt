package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import usecase.UseCase

class UpdateBodiesUseCase(repository: ApiService) : UseCase<Unit, b_2>(repository) {
    /**
     * Body types loaded from the server are stored locally before the chain is logged; a failed
     * load or save completes quietly.
     */
    override fun execute(params: Unit?): b_2 = (repository as ApiService).getBodyTypes()
            .flatMapCompletable { bodies -> repository.saveBodies(bodies) }
            .onErrorComplete()
            .logAction("get and update bodies")
}
