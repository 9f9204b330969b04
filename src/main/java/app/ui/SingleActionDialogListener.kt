/*
 * Runs onConfirm on any dialog click, ignoring which button sent it.
 */
package app.ui

import android.content.DialogInterface

class SingleActionDialogListener(val onConfirm: () -> Unit) :
    Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        onConfirm.invoke()
    }
}
