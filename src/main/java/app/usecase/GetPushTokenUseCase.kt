package app.usecase

import app.api.ApiService
import bi.o_2
import usecase.ResultUseCase

class GetPushTokenUseCase(repository: ApiService) : ResultUseCase<Unit, String>(repository) {

    /**
     * item is ignored; the emitted token is exactly what getToken provides.
     */
    override fun execute(item: Unit?): o_2<String> =
        repository
            .getToken()
            // flatMap
            .n({ token -> oi.x_2(token) }, false, Int.MAX_VALUE)
            // doOnNext
            .l({ }, hi.a_2.d, hi.a_2.c_4, hi.a_2.c_4)
}
