package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import bi.o_2
import usecase.ResultUseCase

class SavePushTokenUseCase(repository: ApiService) :
    ResultUseCase<String, Any>(repository) {

    /**
     * A null string throws NullPointerException when execute is called.
     */
    override fun execute(item: String?): o_2<Any> =
        repository.checkUsernameAvailable(item!!).logSingleAction("save push token")
}
