/*
 * Immutable search-settings screen state, with every field null by default and wrapped in
 * Resource. Reducers such as FlagReducer and StepFlagReducer return copies with one field set to
 * Resource(true).
 */
package app.searchsettings

import common.Resource
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.dataModels.SearchTagsDataModel

data class SearchSettingsViewState(
    val userModel: Resource<UserModel>? = null,
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val successAction: Resource<Boolean>? = null,
    val goToMatchingScreen: Resource<Boolean>? = null,
    val showErrorCountOfTagsDialog: Resource<Boolean>? = null,
    val goToUserProfileScreen: Resource<Boolean>? = null,
    val goToSearchTagsDialog: Resource<SearchTagsDataModel>? = null,
    val showPremiumItemsDialog: Resource<Boolean>? = null,
)
