/*
 * Immutable snapshot of the gift list screen: the loaded ratings plus three navigation targets,
 * each null until a Resource is set for it.
 */
package app.lists

import resource.Resource
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.ZalviTixDataModel
import de.selreria.app.domain.models.entities.RatingModel

data class GiftsListViewState(
    val gifts: Resource<List<RatingModel>>? = null,
    val goToZalviTixScreen: Resource<ZalviTixDataModel>? = null,
    val goToUserProfileScreen: Resource<GetUserProfileDataModel>? = null,
    val gotoYouGiverUrl: Resource<String>? = null)
