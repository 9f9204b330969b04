/*
 * Screen state for the chat dashboard: the loaded DashboardModel, a list of user ids, and four
 * navigation events, all null by default.
 */
package app.dashboard

import common.Resource
import de.selreria.app.domain.models.entities.DashboardModel

data class ChatDashboardViewState(
    val dashboardModel: DashboardModel? = null,
    val userIds: Resource<List<Int>>? = null,
    val goToReceivedLikesListScreen: Resource<*>? = null,
    val goToGiftsListScreen: Resource<*>? = null,
    val goToMatchesListScreen: Resource<*>? = null,
    val goToChatsListScreen: Resource<*>? = null,
)
