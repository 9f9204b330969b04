package app.dashboardscreen

import app.reducers2.SetFlagReducer
import app.reducers2.SetTrueReducer
import app.state.update.FlagStateUpdateAll
import app.state.update.FlagStateUpdateExtra
import app.state.update.FlagStateUpdateFour
import app.state.update.FlagStateUpdateMore
import de.selreria.app.presentation.home.dashboard.DashboardFragment
import io.reactivex.functions.Consumer

/**
 * A dashboard card was clicked; [card] tells which: 0 matches, 1 chats, 2 radar, 3 matching game,
 * 4 my profile, any other value settings. Each sets the matching goTo… flag of the dashboard state.
 */
class DashboardClickAction(private val fragment: DashboardFragment, private val card: Int) : Consumer<Any> {
    override fun accept(click: Any) {
        val viewModel = fragment.getViewModel()
        when (card) {
            0 -> viewModel.applyAction(FlagStateUpdateAll(0))
            1 -> viewModel.applyAction(FlagStateUpdateFour(0))
            2 -> viewModel.applyAction(SetFlagReducer(1))
            3 -> viewModel.applyAction(FlagStateUpdateMore(0))
            4 -> viewModel.applyAction(SetTrueReducer(1))
            else -> viewModel.applyAction(FlagStateUpdateExtra(0))
        }
    }
}
