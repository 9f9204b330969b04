/*
 * A no-argument action that applies StepFlagReducer(3) to the fragment's view model. Step 3 falls
 * to the else branch, which sets showPremiumItemsDialog to Resource(true).
 */
package app.searchsettings

import de.selreria.app.presentation.home.settings.items.searchSettings.SearchSettingsFragment
import mvi.StateReducer
import reducers.StepFlagReducer

class ShowPremiumDialogAction(private val fragment: SearchSettingsFragment) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        fragment.getViewModel().applyAction(StepFlagReducer(3) as StateReducer<SearchSettingsViewState>)
    }
}
