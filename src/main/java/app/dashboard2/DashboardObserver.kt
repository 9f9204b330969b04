package app.dashboard2

import app.state.update.SubscriptionStateUpdate
import de.Optional
import de.selreria.app.domain.models.entities.DashboardModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import io.reactivex.functions.Consumer
import ui.reducer.DashboardStateReducer
import ui.reducer.UsersStateReducer
import de.selreria.app.domain.models.entities.getUserIds

/**
 * Puts what the dashboard view model observes into its state: [kind] 0 the dashboard model and the
 * users whose online status it shows, any other value the premium subscription.
 */
class DashboardObserver(private val viewModel: DashboardViewModel, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                viewModel.applyAction(DashboardStateReducer(value as DashboardModel, 1))
                viewModel.applyAction(UsersStateReducer(value.getUserIds(), 1))
            }
            else -> viewModel.applyAction(SubscriptionStateUpdate(value as Optional<SubscriptionModel>))
        }
    }
}
