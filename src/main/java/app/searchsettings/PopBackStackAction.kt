/*
 * Wraps a SearchSettingsFragment as a no-argument function that pops that fragment's navigation
 * back stack when invoked.
 */
package app.searchsettings

import androidx.navigation.fragment.findNavController
import de.selreria.app.presentation.home.settings.items.searchSettings.SearchSettingsFragment

class PopBackStackAction(private val fragment: SearchSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
