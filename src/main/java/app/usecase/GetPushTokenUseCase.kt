/*
 * Emits the push token string from getToken unchanged; item is ignored.
 */
package app.usecase

import app.api.ApiService
import io.reactivex.Observable as o_2
import usecase.ResultUseCase

class GetPushTokenUseCase(repository: ApiService) : ResultUseCase<Unit, String>(repository) {

    override fun execute(item: Unit?): o_2<String> =
        repository
            .getToken()
            // flatMap
            .flatMap({ token -> o_2.just(token) }, false, Int.MAX_VALUE)
            // doOnNext
            .doOnNext { }
}
