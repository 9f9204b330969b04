package bottommenu

import app.common.Resource
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.BadgesModel

/**
 * The chat dashboard badge shows the total of all four badge counts.
 */
class SetBadgeReducer(private val badges: BadgesModel) : StateReducer<BottomMenuViewState> {
    override fun reduce(oldState: BottomMenuViewState): BottomMenuViewState =
        oldState.copy(chatDashboardBadge = Resource(badges.getAll()))
}
