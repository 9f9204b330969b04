package app.dashboard2

import de.Optional
import resource.Resource
import de.selreria.app.domain.models.entities.DashboardModel
import de.selreria.app.domain.models.entities.SubscriptionModel

/**
 * Every field defaults to null, so the initial state is empty. For premiumModel, null is distinct
 * from an empty Optional.
 */
data class DashboardViewState(
    val dashboardModel: DashboardModel? = null,
    val userIds: Resource? = null,
    val premiumModel: Optional<SubscriptionModel>? = null,
    val showWelcomeDialog: Resource? = null,
    val showDashboardIntro: Resource? = null,
    val goToMatchesListScreen: Resource? = null,
    val goToChatsListScreen: Resource? = null,
    val goToRadarScreen: Resource? = null,
    val goToMatchingScreen: Resource? = null,
    val goToMyProfileScreen: Resource? = null,
    val goToSettingsScreen: Resource? = null,
    val showSpecialOfferDialog: Resource? = null,
)
