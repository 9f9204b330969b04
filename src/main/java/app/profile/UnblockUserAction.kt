package app.profile

import de.selreria.app.presentation.home.profile.userProfile.UserProfileFragment

/**
 * Unblock chosen in the user menu: unblocks the user shown.
 */
class UnblockUserAction(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().unblockUser()
    }
}
