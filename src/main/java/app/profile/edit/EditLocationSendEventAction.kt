/*
 * No-argument callback that sends a FlagStateUpdateExtra built with 2 to the dialog fragment's
 * view model through applyAction.
 */
package app.profile.edit

import app.state.update.FlagStateUpdateExtra
import de.selreria.app.presentation.home.profile.myProfile.dialogs.EditLocationDialogFragment

class EditLocationSendEventAction(private val dialogFragment: EditLocationDialogFragment) :
    () -> Unit {
    override fun invoke() {
        dialogFragment.getViewModel().applyAction(
            FlagStateUpdateExtra(
                2
            )
        )
    }
}
