/*
 * Runnable that resizes bottomCountSymbolsSpace. It sets the ConstraintLayout dimension ratio to
 * "1.2" when the flag is true and to "10.9" otherwise, then assigns the params back to the view.
 */
package app.profile.edit

import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import de.selreria.app.R
import de.selreria.app.presentation.home.profile.myProfile.dialogs.EditAboutMeDialogFragment

class EditAboutMeSpaceUpdater(
    private val fragment: EditAboutMeDialogFragment,
    private val willExceedSymbolsAfterAppend: Boolean,
) : Runnable {

    override fun run() {
        // The fragment's view must still exist when this posted runnable runs; otherwise `!!`
        // throws.
        val view = fragment.view!!
        val bottomCountSymbolsSpace = view.findViewById<Space>(R.id.bottomCountSymbolsSpace)

        val layoutParams = bottomCountSymbolsSpace.layoutParams
                as ConstraintLayout.LayoutParams

        layoutParams.dimensionRatio =
            fragment.run {
                if (willExceedSymbolsAfterAppend)
                    "1.2"
                else
                    "10.9"
            }

        // Assigning layoutParams again makes the view request a new layout, so the edited ratio
        // takes effect.
        fragment.view!!.findViewById<Space>(R.id.bottomCountSymbolsSpace).layoutParams = layoutParams
    }
}
