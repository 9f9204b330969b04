/*
 * Emits the Date that getServerTime yields; item is ignored and no log label is attached.
 */
package app.usecase

import app.api.ApiService
import io.reactivex.Observable as o_2
import java.util.Date
import usecase.ResultUseCase

class FetchStoredUsersUseCase(repository: ApiService) :
    ResultUseCase<Unit, Date>(repository) {

    override fun execute(item: Unit?): o_2<Date> =
        repository.getServerTime()
}
