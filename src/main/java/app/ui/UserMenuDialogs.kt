/*
 * Dialogs for the user menu, built from the shared helpers in AppUtilsKt: delete confirmation, a
 * report-reason list, and block and report acknowledgements. Reporting takes two paths: a fixed
 * reason goes straight to the listener as a ReportUserDataModel, and the last entry opens a second
 * dialog with a text field whose input goes through ReportDescriptionHandler. The block and report
 * dialogs are message-only and cancellable.
 */
@file:JvmName("UserMenuDialogs")

package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.ReportUserDataModel

/**
 * onConfirm runs only from the Delete button, and the dialog and button arguments are ignored;
 * Cancel just dismisses.
 */
fun showDeleteConfirmDialog(fragment: Fragment, onConfirm: () -> Unit) {
    showTextDialog(fragment.requireContext(),
            fragment.getString(R.string.chat_screen_delete_cs),
            fragment.getString(R.string.chat_screen_delete_message_dialog),
            fragment.getString(R.string.buttons_delete),
            fragment.getString(R.string.buttons_cancel)) { dialog, which ->
        onConfirm()
    }
}

/**
 * The order of reasons sets the ids: index 0 gives reasonId 1, index 2 gives 3, and the last entry
 * never yields an id here but opens the free-text dialog instead.
 */
fun showReportUserDialog(fragment: Fragment, listener: (ReportUserDataModel) -> Unit) {
    val reasons = listOf(
            fragment.getString(R.string.user_menu_inappropriate_photo),
            fragment.getString(R.string.user_menu_commercial_profile),
            fragment.getString(R.string.user_menu_fake_profile),
            fragment.getString(R.string.user_menu_other_reasons))

    fragment.showListDialog(R.string.user_menu_report_msg, reasons) { dialog, which ->
        when (which) {
            reasons.size - 1 -> fragment.showOtherReportDialog(listener)
            else -> listener(ReportUserDataModel(reasonId = 1 + which))
        }
    }
}

fun showBlockStatusDialog(fragment: Fragment, blocked: Boolean) {
    showMessageDialog(fragment.requireContext(),
            null,
            if (blocked) fragment.getString(R.string.user_menu_user_did_blocked_msg) else fragment.getString(R.string.user_menu_user_did_unblocked_msg),
            true)
}

fun showReportedDialog(fragment: Fragment) {
    showMessageDialog(fragment.requireContext(), null, fragment.getString(R.string.user_menu_you_have_reported_msg), true)
}

/**
 * Inflates a layout with a text field and passes that view to InputDialogClickListener together
 * with a ReportDescriptionHandler that wraps the listener; Cancel gets a DialogClickListener built
 * with null.
 */
private fun Fragment.showOtherReportDialog(listener: (ReportUserDataModel) -> Unit) {
    val context = this.requireContext()
    val onPositiveClick = ReportDescriptionHandler(listener)
    val builder = AlertDialog.Builder(context)
    builder.setTitle(R.string.user_menu_report_user)
    val view = View.inflate(context, R.layout.dialog_edit_text, null)
    builder.setView(view)
    builder.setPositiveButton(context.getString(R.string.buttons_ok), InputDialogClickListener(onPositiveClick, view))
    builder.setNegativeButton(context.getString(R.string.buttons_cancel), DialogClickListener(null))
    builder.show()
}
