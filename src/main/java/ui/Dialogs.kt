package ui

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.SingleActionDialogListener
import app.ui.showTextDialog
import de.selreria.app.R

/**
 * Asks before the match with the user shown is removed: [onConfirm] runs only on the unmatch button,
 * cancel just dismisses.
 */
fun Fragment.showUnmatchUserDialog(onConfirm: () -> Unit) {
    showTextDialog(requireContext(),
            getString(R.string.user_profile_unmatch),
            getString(R.string.user_profile_unmatch_msg),
            getString(R.string.user_profile_unmatch),
            getString(R.string.buttons_cancel),
            SingleActionDialogListener(onConfirm))
}

/** The cancelable message dialog (app.ui.showMessageDialog) on this context. */
fun Context.showMessageDialog(title: String?, message: String?) {
    app.ui.showMessageDialog(this, title, message)
}
