package app.ui

import de.selreria.app.domain.models.dataModels.NotificationModel
import de.selreria.app.presentation.home.HomeActivity
import notifications.NotificationStateUpdater

/**
 * Hands a notification that arrived while HomeActivity was open to its view model, which then
 * navigates to the screen the notification names.
 */
class NotificationRunnable(
    private val activity: HomeActivity,
    private val notificationModel: NotificationModel
) : Runnable {
    override fun run() {
        activity.createViewModel()
            .applyAction(NotificationStateUpdater(notificationModel))
    }
}
