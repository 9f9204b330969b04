/*
 * When invoked, runs the dialog's slide-out animation with WelcomeDismissAction(dialog, 2) as its
 * completion callback.
 */
package app.welcome2

class DismissAction(val dialog: WelcomeDialog) : () -> Unit
{

    override fun invoke() {
        dialog.slideOutAnimation.subscribe(WelcomeDismissAction(dialog, 2))
    }

}
