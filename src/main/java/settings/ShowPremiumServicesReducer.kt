package settings

import app.common.Resource
import app.viewmodel.StateReducer

/**
 * The settings row "Premium Service Information": opens the premium services screen.
 */
class ShowPremiumServicesReducer : StateReducer<SettingsViewState> {
    override fun reduce(oldState: SettingsViewState): SettingsViewState =
        oldState.copy(goToPremiumServicesScreen = Resource(true))
}
