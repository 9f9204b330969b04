package app.profile

import de.selreria.app.presentation.home.profile.userProfile.UserProfileFragment

/**
 * Block chosen in the user menu: blocks the user shown.
 */
class BlockUserAction(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().blockUser()
    }
}
