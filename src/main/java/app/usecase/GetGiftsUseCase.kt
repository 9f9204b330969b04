/*
 * Fetches the received ratings for a request and tags the stream with the log label "get gifts".
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.entities.RatingModel
import io.reactivex.Observable
import usecase.ResultUseCase

class GetGiftsUseCase(repository: ApiService) : ResultUseCase<GetItemsDataModel, List<RatingModel>>(repository) {

	/**
	 * The request must not be null; the !! throws before any fetch starts.
	 */
	override fun execute(param: GetItemsDataModel?): Observable<List<RatingModel>> =
		repository.fetchReceivedRatings(param!!)
			.logSingleAction("get gifts")
}
