package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import de.selreria.app.domain.models.responseModels.YouGiverUrlResponseModel
import io.reactivex.Observable as o_2
import usecase.ResultUseCase

class GetYouGiverUrlUseCase(repository: ApiService) : ResultUseCase<Unit, YouGiverUrlResponseModel>(repository) {

    /**
     * item is ignored; emits the YouGiver store URL the server hands out.
     */
    override fun execute(item: Unit?): o_2<YouGiverUrlResponseModel> =
        repository.getYougiverUrl().logSingleAction("get yougiver url")
}
