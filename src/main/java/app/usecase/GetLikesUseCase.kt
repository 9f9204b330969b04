/*
 * Fetches ratings for a request and tags the stream with the log label "get likes".
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.entities.RatingModel
import io.reactivex.Observable
import usecase.ResultUseCase

class GetLikesUseCase(repository: ApiService) : ResultUseCase<GetItemsDataModel, List<RatingModel>>(repository) {

	/**
	 * A null request makes the !! throw at once, before any fetch is built.
	 */
	override fun execute(param: GetItemsDataModel?): Observable<List<RatingModel>> =
		repository.fetchRatings(param!!)
			.logSingleAction("get likes")
}
