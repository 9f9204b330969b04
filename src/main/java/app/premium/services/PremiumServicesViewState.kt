/*
 * Immutable screen state for premium services; each field is null until set, and the Resource
 * wrapper holds the delivered value.
 */
package app.premium.services

import resource.Resource
import de.selreria.app.domain.models.responseModels.SubscriptionsWrapperModel

data class PremiumServicesViewState(
    val subscriptions: Resource<SubscriptionsWrapperModel>? = null,
    val timeLeftCount: Resource<Pair<Float, String>>? = null,
    val showLoader: Resource<Boolean>? = null,
    val goToPremiumOptionsDialog: Resource<String>? = null,
    val goToRentaRixScreen: Resource<String>? = null
)
