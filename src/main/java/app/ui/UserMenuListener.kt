package app.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import de.selreria.app.domain.models.dataModels.ReportUserDataModel

/**
 * The chat partner's menu (showListDialog): 0 unblocks a blocked partner or blocks one who is
 * not, 1 asks for the report reason, 2 asks to confirm deleting the conversation.
 */
class UserMenuListener(
    private val isBlocked: Boolean,
    private val unblockListener: () -> Unit,
    private val blockListener: () -> Unit,
    private val fragment: Fragment,
    private val reportListener: (ReportUserDataModel) -> Unit,
    private val deleteConversationListener: () -> Unit
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> if (isBlocked) unblockListener() else blockListener()
            1 -> showReportUserDialog(fragment, reportListener)
            2 -> showDeleteConfirmDialog(fragment, deleteConversationListener)
        }
    }
}
