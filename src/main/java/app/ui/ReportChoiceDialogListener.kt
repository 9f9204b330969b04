/*
 * Handles clicks in a user menu dialog. With showOptions false, any click opens the report dialog.
 * Otherwise item 0 calls onBlock if isBlocked is true and onUnblock if not, item 1 opens the
 * report dialog, and other items do nothing.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import de.selreria.app.domain.models.dataModels.ReportUserDataModel

class ReportChoiceDialogListener(
    val showOptions: Boolean,
    val isBlocked: Boolean,
    val onBlock: () -> Unit,
    val onUnblock: () -> Unit,
    val fragment: Fragment,
    val onReport: (ReportUserDataModel) -> Unit
) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        if (!showOptions) {
            showReportUserDialog(fragment, ReportUserCallbackAdapter(onReport))
        } else {
            when (which) {
                0 -> if (isBlocked) onBlock.invoke() else onUnblock.invoke()
                1 -> showReportUserDialog(fragment, ReportUserCallback(onReport))
            }
        }
    }
}
