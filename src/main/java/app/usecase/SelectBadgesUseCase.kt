package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.o_2
import usecase.ResultUseCase

class SelectBadgesUseCase(repository: ApiService) : ResultUseCase<Unit, Badges>(repository) {
    /**
     * Badges come straight from the repository; only a log label is attached.
     */
    override fun execute(params: Unit): o_2<Badges> = (repository as ApiService).getBadges().logAction("select badges")
}
