/*
 * Screen state; goToUserChatScreen is null in the view model's initial state.
 */
package app.rentarix

import resource.Resource
import de.selreria.app.domain.models.dataModels.GetChatDataModel

data class RentaRixViewState(
    val goToUserChatScreen:Resource<GetChatDataModel>? = null
)
