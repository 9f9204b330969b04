package app.lists

import resource.Resource

/**
 * Every field stays null until its own event is emitted.
 */
data class GiftsListViewState(
    val gifts: Resource<*>? = null,
    val goToZalviTixScreen: Resource<*>? = null,
    val goToUserProfileScreen: Resource<*>? = null,
    val gotoYouGiverUrl: Resource<*>? = null)
