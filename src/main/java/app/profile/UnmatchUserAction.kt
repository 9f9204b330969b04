package app.profile

import de.selreria.app.presentation.home.profile.userProfile.UserProfileFragment

/**
 * Unmatch confirmed: removes the match with the user shown.
 */
class UnmatchUserAction(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().unmatchUser()
    }
}
