package radar

import app.resource.Resource

/**
 * Every field is nullable and defaults to null, so createInitialState() yields a state with all of
 * them null.
 */
data class RadarViewState(
    val showRadarIntro: Resource<*>? = null,
    val groupedUsers: Resource<*>? = null,
    val showEmptyPhotoPlaceholder: Resource<*>? = null,
    val user: Resource<*>? = null,
    val updateSearch: Resource<*>? = null,
    val goToUserProfileScreen: Resource<*>? = null,
    val goToMyProfileScreen: Resource<*>? = null,
    val showLoader: Resource<*>? = null,
    val showError: Resource<*>? = null,
    val showPremiumItemsDialog: Resource<*>? = null
)
