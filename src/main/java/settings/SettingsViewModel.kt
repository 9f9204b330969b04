package settings

import app.viewmodel.BaseViewModel
import usecases.LogoutUserUseCase

class SettingsViewModel(
        val logoutUserUseCase: LogoutUserUseCase
): BaseViewModel() {

    /**
     * The initial settings state has every field null.
     */
    override fun createInitialState(): SettingsViewState = SettingsViewState()

}
