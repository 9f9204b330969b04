package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.b_2
import usecase.UseCase

class UpdateBodiesUseCase(repository: ApiService) : UseCase<Unit, b_2>(repository) {
    /**
     * Body types from the repository go to BodyModels.update before the chain is logged.
     */
    override fun execute(params: Unit): b_2 = (repository as ApiService).getBodyTypes()
            .o(BodyModels::update)
            .g()
            .logAction("get and update bodies")
}
