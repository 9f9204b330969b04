/*
 * Holds the chat badge count and one navigation flag for each menu destination, and every field
 * starts as null.
 */
package bottommenu

import common.Resource

data class BottomMenuViewState(
    val chatDashboardBadge: Resource<Int>? = null,
    val goToDashboardScreen: Resource<Boolean>? = null,
    val goToMatchingScreen: Resource<Boolean>? = null,
    val goToRadarScreen: Resource<Boolean>? = null,
    val goToChatScreen: Resource<Boolean>? = null,
)
