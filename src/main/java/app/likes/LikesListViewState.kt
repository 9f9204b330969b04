/*
 * Immutable view state for the likes list. Every field is a nullable Resource that defaults to
 * null, and that all-null state is what createInitialState returns.
 */
package app.likes

import app.common.Resource
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.entities.RatingModel

data class LikesListViewState(
    val showLoader : Resource<Boolean>? = null,
    val showError : Resource<Throwable>? = null,
    val likes: Resource<List<RatingModel>>? = null,
    val goToUserProfileScreen: Resource<GetUserProfileDataModel>? = null,
    val showPremiumItemsDialog: Resource<Boolean>? = null
)
