package de.selreria.app.presentation.home.settings.items.blockedUsers

import androidx.navigation.NavDirections
import app.matching.GoToUserProfileScreenAction
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel

/**
 * Navigation from the blocked users screen (the global go_to_user_profile_screen action).
 */
object BlockedUsersFragmentDirections {
    fun goToUserProfile(getUserProfileDataModel: GetUserProfileDataModel): NavDirections =
        GoToUserProfileScreenAction(getUserProfileDataModel)
}
