/*
 * Runs onConfirm for every dialog click, whatever button or item index arrives.
 */
package app.ui

import android.content.DialogInterface

class DialogDismissListener(val onConfirm: () -> Unit) :
    Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int) {
        onConfirm.invoke()
    }
}
