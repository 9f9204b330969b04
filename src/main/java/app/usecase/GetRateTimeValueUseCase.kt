/*
 * Emits the Int from getMatchCount, wrapped by logSingleAction with a fixed label; item is
 * ignored.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import usecase.ResultUseCase

class GetRateTimeValueUseCase(repository: ApiService) : ResultUseCase<Unit, Int>(repository) {

    override fun execute(item: Unit?): o_2<Int> =
        repository.getMatchCount().logSingleAction("get rate time value")
}
