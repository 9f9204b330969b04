/*
 * Mutable holder for the radar's grouped users, current user and current place, each null until
 * set.
 */
package radar

import de.selreria.app.domain.models.dataModels.GroupedRadarItemModel
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import de.selreria.app.domain.models.entities.UserModel

data class RadarSettingsModel(
    var radarUsers: List<GroupedRadarItemModel>? = null,
    var currentUser: UserModel? = null,
    var currentPlace: PlaceDataModel? = null
)
