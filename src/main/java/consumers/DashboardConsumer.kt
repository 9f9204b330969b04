package consumers

import app.dashboard.DashboardViewModel
import de.selreria.app.domain.models.entities.DashboardModel
import io.reactivex.functions.Consumer
import ui.reducer.DashboardStateReducer

/**
 * Puts each dashboard model emitted into the chat dashboard state.
 */
class DashboardConsumer(private val viewModel: DashboardViewModel) : Consumer<DashboardModel> {
    override fun accept(dashboard: DashboardModel) {
        viewModel.applyAction(DashboardStateReducer(dashboard, 0))
    }
}
