/*
 * Emits the match list that fetchMatches returns for the given request data, wrapped by
 * logSingleAction.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.entities.MatchModel
import usecase.ResultUseCase

class GetMatchedUsersUseCase(repository: ApiService) :
    ResultUseCase<GetItemsDataModel, List<MatchModel>>(repository) {

    /**
     * A null item throws when execute is called, not inside the stream.
     */
    override fun execute(item: GetItemsDataModel?): o_2<List<MatchModel>> =
        repository.fetchMatches(item!!).logSingleAction("get matched users")
}
