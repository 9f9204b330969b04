package app.welcome2

import io.reactivex.functions.Action

/**
 * Runs when the welcome dialog's slide-out ends. Type 2 (the footer link) closes it through
 * onClickListener; 0 (a touch outside) and 1 (the close icon) through onCloseListener.
 */
class WelcomeDismissAction(private val dialog: WelcomeDialog, private val type: Int) : Action {
    override fun run() {
        dialog.dismiss()
        if (type == 2) dialog.onClickListener() else dialog.onCloseListener()
    }
}
