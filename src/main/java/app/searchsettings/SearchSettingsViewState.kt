package app.searchsettings

import common.Resource
import de.selreria.app.domain.models.dataModels.SearchTagsDataModel

/**
 * Every field starts null. Reducers set one field through copy and keep the rest, as
 * StepFlagReducer does for showPremiumItemsDialog.
 */
data class SearchSettingsViewState(
    val userModel: Resource<*>? = null,
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Boolean>? = null,
    val successAction: Resource<Unit>? = null,
    val goToMatchingScreen: Resource<Unit>? = null,
    val showErrorCountOfTagsDialog: Resource<Unit>? = null,
    val goToUserProfileScreen: Resource<Unit>? = null,
    val goToSearchTagsDialog: Resource<SearchTagsDataModel>? = null,
    val showPremiumItemsDialog: Resource<Boolean>? = null,
)
