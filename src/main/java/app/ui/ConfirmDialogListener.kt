/*
 * Dispatches a dialog click by its which value: 0 runs onPositive, 1 runs onNegative, and any
 * other value is ignored.
 */
package app.ui

import android.content.DialogInterface

class ConfirmDialogListener(
    val onPositive: () -> Unit,
    val onNegative: () -> Unit
) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> onPositive.invoke()
            1 -> onNegative.invoke()
        }
    }
}
