/*
 * Settings screen view model: it holds the use case the logout handler calls and starts from an
 * empty SettingsViewState.
 */
package settings

import app.viewmodel.BaseViewModel
import app.usecase.SelectNotificationsUseCase as LogoutUserUseCase

class SettingsViewModel(
        val logoutUserUseCase: LogoutUserUseCase
): BaseViewModel<SettingsViewState>() {

    override fun createInitialState(): SettingsViewState = SettingsViewState()

}
