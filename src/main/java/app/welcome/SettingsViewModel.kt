package app.welcome

import app.viewmodel.BaseViewModel

/**
 * View model of the welcome screen; its state changes come from WelcomeClickListener.
 */
class SettingsViewModel : BaseViewModel<WelcomeViewState>() {
    override fun createInitialState(): WelcomeViewState = WelcomeViewState()
}
