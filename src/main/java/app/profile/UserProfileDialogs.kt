/*
 * Builds the two-entry user menu and maps the index that is picked back to the callbacks passed
 * in.
 */
package app.profile

import androidx.fragment.app.Fragment
import app.ui.showListDialog
import app.ui.showReportUserDialog
import de.selreria.app.R
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.dataModels.ReportUserDataModel

/**
 * The user menu of a profile: block (or unblock, when [user] is blocked) and report.
 */
fun Fragment.showUserProfileDialog(
    user: UserModel,
    onBlock: () -> Unit,
    onUnblock: () -> Unit,
    onReport: (ReportUserDataModel) -> Unit
) {
    showListDialog(
        null,
        listOf(
            getString(if (user.isBlocked) R.string.user_menu_unblock_user else R.string.user_menu_block_user),
            getString(R.string.user_menu_report_user)
        )
    ) { _, which ->
        when (which) {
            // The first entry's label and its action both follow user.isBlocked; any other index,
            // here 1, opens the report reasons, and the reason picked goes to onReport.
            0 -> if (user.isBlocked) onUnblock() else onBlock()
            else -> showReportUserDialog(this, onReport)
        }
    }
}
