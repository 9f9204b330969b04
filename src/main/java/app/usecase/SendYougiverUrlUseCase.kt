package app.usecase

import app.api.ApiService
import de.selreria.app.domain.models.dataModels.YougiverUrlSendDataModel
import io.reactivex.Observable as o_2
import okhttp3.ResponseBody as i0_2
import usecase.ResultUseCase

class SendYougiverUrlUseCase(repository: ApiService) : ResultUseCase<YougiverUrlSendDataModel, i0_2>(repository) {
    /**
     * Returns the repository's response stream directly, with no mapping, logging or error handling.
     */
    override fun execute(model: YougiverUrlSendDataModel?): o_2<i0_2> = (repository as ApiService).sendYougiverUrl(model!!)
}
