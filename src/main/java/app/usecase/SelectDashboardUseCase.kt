/*
 * Emits the repository's dashboard stream with the "select dashboard" log label attached; nothing
 * is mapped or filtered, and the Unit parameter is ignored.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.entities.DashboardModel
import usecase.ResultUseCase

class SelectDashboardUseCase(repository: ApiService) : ResultUseCase<Unit, DashboardModel>(repository) {

    override fun execute(params: Unit?): o_2<DashboardModel> = (repository as ApiService).getDashboard().logSingleAction("select dashboard")
}
