/*
 * Dialog button callback that dismisses the clicked dialog and then pops the fragment's navigation
 * back stack, so the YouGiver screen closes too.
 */
package clipboard

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import de.selreria.app.presentation.home.gifts.yougiver.YouGiverDialogFragment

class DismissAndPopAction(
    private val fragment: YouGiverDialogFragment
) : Function2<DialogInterface, Int, Unit> {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        fragment.findNavController().popBackStack()
    }
}
