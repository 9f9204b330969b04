package app.usecase

import app.api.ApiService
import de.selreria.app.domain.models.dataModels.YougiverUrlSendDataModel
import usecase.UseCase

class SendYougiverUrlUseCase(repository: ApiService) : UseCase<YougiverUrlSendDataModel, ActionModel>(repository) {
    /**
     * Returns the repository's ActionModel directly, with no mapping, logging or error handling.
     */
    override fun execute(model: YougiverUrlSendDataModel): ActionModel = (repository as ApiService).sendYougiverUrl(model)
}
