/*
 * No-argument callback that pops the top destination off the back stack of the dialog fragment's
 * NavController.
 */
package app.profile.edit

import androidx.navigation.fragment.findNavController
import de.selreria.app.presentation.home.profile.myProfile.dialogs.EditLocationDialogFragment

class EditLocationPopBackAction(private val dialogFragment: EditLocationDialogFragment) :
    () -> Unit {
    override fun invoke() {
        dialogFragment.findNavController().popBackStack()
    }
}
