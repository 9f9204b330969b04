package app.usecase

import app.api.ApiService
import app.ui.logAction
import app.ui.takeFirst
import bi.b_2
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import usecase.UseCase

class UpdateSearchPreferenceUseCase(
    repository: ApiService,
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase
) : UseCase<PlaceDataModel, b_2>(repository) {

    /**
     * The access token comes from the current user at call time. item may be null and is passed on
     * unchecked.
     */
    override fun execute(item: PlaceDataModel?): b_2 =
        selectCurrentUserUseCase
            .execute()
            .takeFirst()
            .s { currentUser -> currentUser.accessToken to item }
            // flatMapCompletable
            .o { (accessToken, place) ->
                repository.updateSearchPreference(place, accessToken)
            }
            .logAction("update search pref")
            .g()
}
