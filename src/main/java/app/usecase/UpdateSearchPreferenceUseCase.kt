package app.usecase

import app.api.ApiService
import app.ui.logAction
import app.ui.takeFirst
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import usecase.UseCase

class UpdateSearchPreferenceUseCase(
    repository: ApiService,
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase
) : UseCase<PlaceDataModel, b_2>(repository) {

    /**
     * The current user's search place is replaced by item and the user is stored again. A null
     * item clears the search place; a user without a search model keeps none.
     */
    override fun execute(item: PlaceDataModel?): b_2 =
        selectCurrentUserUseCase
            .execute()
            .takeFirst()
            .map { currentUser -> currentUser.copy(searchModel = currentUser.searchModel?.copy(placeName = item?.placeName, latitude = item?.latitude, longitude = item?.longitude)) }
            // flatMapCompletable
            .flatMapCompletable { user ->
                repository.saveUser(user)
            }
            .logAction("update search pref")
            .onErrorComplete()
}
