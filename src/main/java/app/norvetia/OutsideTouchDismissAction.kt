package app.norvetia

import io.reactivex.functions.Action

/**
 * Runs when the premium info dialog's slide-out ends: the dialog is dismissed and its close
 * listener told. source says what closed it (0 a touch outside the card, 1 the close button).
 */
class OutsideTouchDismissAction(
    private val dialog: PremiumInfoDialog,
    private val source: Int
) : Action {

    override fun run() {
        dialog.dismiss()
        dialog.onCloseListener()
    }
}
