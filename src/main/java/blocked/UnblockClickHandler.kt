package blocked

import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.presentation.home.settings.items.blockedUsers.BlockedUsersFragment

/**
 * Unblock tapped on a blocked user's card: asks to confirm first.
 */
class UnblockClickHandler(private val fragment: BlockedUsersFragment) : (UserModel) -> Unit {
    override fun invoke(user: UserModel) {
        fragment.getViewModel().showUnblockDialog(user)
    }
}
