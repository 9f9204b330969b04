/*
 * Reports a user through reportUser and wraps the Completable with logAction.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.ReportUserDataModel
import usecase.UseCase

class ReportUserUseCase(repository: ApiService) :
    UseCase<ReportUserDataModel, b_2>(repository) {

    /**
     * The label interpolates the whole item through its toString.
     */
    override fun execute(item: ReportUserDataModel?): b_2 =
        repository.reportUser(item!!).logAction("report user: $item")
}
