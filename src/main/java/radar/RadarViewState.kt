/*
 * Immutable radar screen state. Every field is a nullable Resource defaulting to null, so
 * RadarViewState() starts with nothing posted. As a data class, single fields can be replaced with
 * copy.
 */
package radar

import app.common.Resource
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.GroupedRadarItemModel
import de.selreria.app.domain.models.entities.UserModel

data class RadarViewState(
    val showRadarIntro: Resource<Boolean>? = null,
    val groupedUsers: Resource<List<GroupedRadarItemModel>>? = null,
    val showEmptyPhotoPlaceholder: Resource<Boolean>? = null,
    val user: Resource<UserModel>? = null,
    val updateSearch: Resource<Boolean>? = null,
    val goToUserProfileScreen: Resource<GetUserProfileDataModel>? = null,
    val goToMyProfileScreen: Resource<Boolean>? = null,
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val showPremiumItemsDialog: Resource<Boolean>? = null
)
