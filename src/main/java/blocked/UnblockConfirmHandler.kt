/*
 * Confirms the unblock dialog by handing the bound user to the blocked-users view model; the
 * dialog and the button index are not read.
 */
package blocked

import android.content.DialogInterface
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.presentation.home.settings.items.blockedUsers.BlockedUsersFragment

/**
 * OK in the unblock dialog: unblocks [user].
 */
class UnblockConfirmHandler(
    private val fragment: BlockedUsersFragment,
    private val user: UserModel
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        fragment.getViewModel().unblockUser(user)
    }
}
