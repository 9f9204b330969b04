/*
 * Handles clicks in a conversation menu with three items: block or unblock, report, and delete.
 * Delete does not act at once; it opens a confirmation text dialog whose listener runs onDelete.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.ReportUserDataModel

class ReportDialogListener(
    val isBlocked: Boolean,
    val onBlock: () -> Unit,
    val onUnblock: () -> Unit,
    val fragment: Fragment,
    val onReport: (ReportUserDataModel) -> Unit,
    val onDelete: () -> Unit
) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        when (which) {
            // Item 0 calls onBlock when isBlocked is true and onUnblock otherwise; indexes above 2
            // do nothing.
            0 -> if (isBlocked) onBlock.invoke() else onUnblock.invoke()
            1 -> showReportUserDialog(fragment, onReport)
            2 -> showTextDialog(
                context = fragment.requireContext(),
                title = fragment.getString(R.string.user_menu_delete_conversation),
                message = fragment.getString(R.string.user_menu_delete_conversation_dialog),
                btnPosText = fragment.getString(R.string.buttons_delete),
                btnNegText = fragment.getString(R.string.buttons_cancel),
                listener = SingleActionDialogListener(onDelete)
            )
        }
    }
}
