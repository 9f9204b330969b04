/*
 * Holds the settings screen's state as one immutable value. It has a loader flag, the logout
 * dialog, an error, and one field per navigation target; the webview target carries its
 * WebviewDataModel. Each field is a nullable Resource that stays null until it is set.
 */
package settings

import common.Resource
import de.selreria.app.domain.models.dataModels.WebviewDataModel

data class SettingsViewState(
    val showLoader: Resource<Boolean>? = null,
    val showLogoutDialog: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val goToPremiumServicesScreen: Resource<Boolean>? = null,
    val goToSearchSettingsScreen: Resource<Boolean>? = null,
    val goToBlockedUsersScreen: Resource<Boolean>? = null,
    val goToMyAccountSettingsScreen: Resource<Boolean>? = null,
    val goToSoundSettingsScreen: Resource<Boolean>? = null,
    val goToWebviewScreen: Resource<WebviewDataModel>? = null,
    val goToAuthScreen: Resource<Boolean>? = null,
    val goToSendEmailScreen: Resource<Boolean>? = null
)
