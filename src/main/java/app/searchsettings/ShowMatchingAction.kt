/*
 * A no-argument action that applies FlagReducer(2) to the given fragment's view model. The
 * unchecked cast adapts that reducer to SearchSettingsViewState.
 */
package app.searchsettings

import app.state.reducers.FlagReducer
import de.selreria.app.presentation.home.settings.items.searchSettings.SearchSettingsFragment
import mvi.StateReducer

class ShowMatchingAction(private val fragment: SearchSettingsFragment) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        fragment.getViewModel().applyAction(FlagReducer(2) as StateReducer<SearchSettingsViewState>)
    }
}
