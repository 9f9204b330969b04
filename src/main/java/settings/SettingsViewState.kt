package settings

import common.Resource
import de.selreria.app.domain.models.dataModels.WebviewDataModel

/**
 * Every field defaults to null. goToWebviewScreen carries the model to open, and showError carries
 * the message text.
 */
data class SettingsViewState(
    val showLoader: Resource<Unit>? = null,
    val showLogoutDialog: Resource<Unit>? = null,
    val showError: Resource<String>? = null,
    val goToPremiumServicesScreen: Resource<Unit>? = null,
    val goToSearchSettingsScreen: Resource<Unit>? = null,
    val goToBlockedUsersScreen: Resource<Unit>? = null,
    val goToMyAccountSettingsScreen: Resource<Unit>? = null,
    val goToSoundSettingsScreen: Resource<Unit>? = null,
    val goToWebviewScreen: Resource<WebviewDataModel>? = null,
    val goToAuthScreen: Resource<Unit>? = null,
    val goToSendEmailScreen: Resource<Unit>? = null
)
