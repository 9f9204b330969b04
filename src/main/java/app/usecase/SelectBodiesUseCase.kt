package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import bi.o_2
import usecase.ResultUseCase

class SelectBodiesUseCase(repository: ApiService) : ResultUseCase<Unit, Any>(repository) {

    /**
     * item is ignored; the result is typed Any, so callers cast it.
     */
    override fun execute(item: Unit?): o_2<Any> =
        repository.getBodies().logSingleAction("select bodies")
}
