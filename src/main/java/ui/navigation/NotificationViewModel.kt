/*
 * Starts from an empty HomeViewState and, only when the given notification exists, passes a
 * NotificationStateUpdater to applyAction during construction; otherwise the state stays empty.
 */
package ui.navigation

import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.NotificationModel
import notifications.NotificationStateUpdater

class NotificationViewModel(notificationModel: NotificationModel) :
    BaseViewModel<HomeViewState>() {

    init {
        if (notificationModel.exist()) {
            applyAction(NotificationStateUpdater(notificationModel))
        }
    }
    override fun createInitialState(): HomeViewState {
        return HomeViewState()
    }
}
