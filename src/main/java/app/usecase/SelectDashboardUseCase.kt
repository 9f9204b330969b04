package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.o_2
import usecase.ResultUseCase

class SelectDashboardUseCase(repository: ApiService) : ResultUseCase<Unit, Dashboard>(repository) {

    /**
     * The dashboard passes through unmapped, logged as "select dashboard".
     */
    override fun execute(params: Unit): o_2<Dashboard> = (repository as ApiService).getDashboard().logAction("select dashboard")
}
