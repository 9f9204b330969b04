/*
 * Exposes the repository's badges stream unchanged, except that logSingleAction attaches the
 * "select badges" label; the Unit parameter is ignored.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.entities.BadgesModel
import usecase.ResultUseCase

class SelectBadgesUseCase(repository: ApiService) : ResultUseCase<Unit, BadgesModel>(repository) {
    override fun execute(params: Unit?): o_2<BadgesModel> = (repository as ApiService).getBadges().logSingleAction("select badges")
}
