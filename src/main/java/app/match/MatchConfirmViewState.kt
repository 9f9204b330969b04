/*
 * Each field stays null until the view model assigns it. The navigation fields carry the target as
 * a Resource rather than a plain flag.
 */
package app.match

import app.common.Resource
import de.selreria.app.domain.models.dataModels.GetMatchedUserDataModel

data class MatchConfirmViewState(
    val data: Resource<GetMatchedUserDataModel>? = null,
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val goToUserChatScreen: Resource<GetMatchedUserDataModel>? = null,
    val goToMatchesListScreen: Resource<Boolean>? = null
)
