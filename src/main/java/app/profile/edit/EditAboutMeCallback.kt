/*
 * When the listener fires, posts an EditAboutMeSpaceUpdater carrying the received flag to the
 * bottomCountSymbolsSpace view, so the resize runs later on that view's message queue. Nothing is
 * posted if the fragment has no view or the space is missing.
 */
package app.profile.edit

import android.widget.Space
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener as SymbolsCountListener
import de.selreria.app.R
import de.selreria.app.presentation.home.profile.myProfile.dialogs.EditAboutMeDialogFragment

class EditAboutMeCallback(
    private val fragment: EditAboutMeDialogFragment
) : SymbolsCountListener {

    override fun onVisibilityChanged(isExceeded: Boolean) {
        fragment.view?.findViewById<Space>(R.id.bottomCountSymbolsSpace)
            ?.post(EditAboutMeSpaceUpdater(fragment, isExceeded))
    }
}
