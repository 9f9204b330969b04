/*
 * Turns a tap on the settings list into a state action chosen only by the tapped position. The
 * view, adapter and item are never consulted. Positions 0 to 10 each build one reducer or state
 * update and pass it to the view model's applyAction. Any other position yields null, so no action
 * is applied.
 */
package settings

import com.mikepenz.fastadapter.IAdapter as ClickableAdapter
import android.view.View
import de.selreria.app.domain.models.dataModels.WebviewDataModel
import de.selreria.app.presentation.home.settings.SettingsFragment
import app.state.update.FlagStateUpdate
import app.state.update.FlagStateUpdateAll
import app.state.update.FlagStateUpdateMore
import app.blocking.SettingItem
import app.reducers2.SetFlagReducer
import ui.reducer.FlagStateReducer
import ui.reducer.SelectionStateReducer
import app.match.reducers.ShowStateReducer
import app.match.reducers.ShowWebviewReducer

class SettingsItemClickHandler(val fragment: SettingsFragment) : (View?, ClickableAdapter<SettingItem>, SettingItem, Int) -> Boolean {
    override fun invoke(view: View?, adapter: ClickableAdapter<SettingItem>, item: SettingItem, position: Int): Boolean = item.run {
        fragment.getViewModel().run {
            // each position of the settings list maps to one action
            when (position) {
                0 -> ShowPremiumServicesReducer()
                1 -> FlagStateUpdate(2)
                2 -> FlagStateReducer(3)
                3 -> SelectionStateReducer(3)
                4 -> FlagStateUpdateMore(2)
                // Positions 5 to 8 all open the webview and differ only in the WebviewDataModel
                // id. For example, position 7 applies ShowWebviewReducer(WebviewDataModel(3), 0).
                5 -> ShowWebviewReducer(WebviewDataModel(1), 0)
                6 -> ShowWebviewReducer(WebviewDataModel(2), 0)
                7 -> ShowWebviewReducer(WebviewDataModel(3), 0)
                8 -> ShowWebviewReducer(WebviewDataModel(4), 0)
                9 -> FlagStateUpdateAll(2)
                10 -> SetFlagReducer(5)
                else -> null
            }?.let { action -> applyAction(action) }

            // The click is reported as handled even for an unmapped position.
            true
        }
    }

}
