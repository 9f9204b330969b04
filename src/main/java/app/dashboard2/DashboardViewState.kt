/*
 * Immutable snapshot of what the dashboard screen renders or reacts to: loaded data plus Resource
 * flags for dialogs, the intro and navigation.
 */
package app.dashboard2

import de.Optional
import resource.Resource
import de.selreria.app.domain.models.entities.DashboardModel
import de.selreria.app.domain.models.entities.SubscriptionModel

/**
 * Every field defaults to null, meaning not yet set; the view model starts from this all-null
 * instance.
 */
data class DashboardViewState(
    val dashboardModel: DashboardModel? = null,
    val userIds: Resource<List<Int>>? = null,
    val premiumModel: Optional<SubscriptionModel>? = null,
    val showWelcomeDialog: Resource<Boolean>? = null,
    val showDashboardIntro: Resource<Boolean>? = null,
    val goToMatchesListScreen: Resource<Boolean>? = null,
    val goToChatsListScreen: Resource<Boolean>? = null,
    val goToRadarScreen: Resource<Boolean>? = null,
    val goToMatchingScreen: Resource<Boolean>? = null,
    val goToMyProfileScreen: Resource<Boolean>? = null,
    val goToSettingsScreen: Resource<Boolean>? = null,
    val showSpecialOfferDialog: Resource<Boolean>? = null,
)
