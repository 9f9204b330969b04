package app.likes

import d5.Resource

/**
 * Every field defaults to null, so the initial state sets nothing.
 */
data class LikesListViewState(
    val showLoader : Resource? = null,
    val showError : Resource? = null,
    val likes: Resource? = null,
    val goToUserProfileScreen: Resource? = null,
    val showPremiumItemsDialog: Resource? = null
)
