/*
 * Immutable list-screen state holding the loaded matches and a profile to open, each wrapped in
 * Resource and null until set.
 */
package matches

import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.entities.MatchModel
import resource.Resource

data class MatchesListViewState(
        val matchedUsers: Resource<List<MatchModel>>? = null,
        val goToUserProfileScreen: Resource<GetUserProfileDataModel>? = null
)
