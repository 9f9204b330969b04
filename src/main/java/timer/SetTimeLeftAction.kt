package timer

import app.common.Resource
import app.premium.services.PremiumServicesViewState
import app.viewmodel.StateReducer

/**
 * Puts the premium time left (progress and its "hh:mm:ss" text) into the premium services state.
 */
class SetTimeLeftAction(private val timeLeft: Pair<Float, String>) : StateReducer<PremiumServicesViewState> {

    override fun reduce(oldState: PremiumServicesViewState): PremiumServicesViewState =
        oldState.copy(timeLeftCount = Resource(timeLeft))
}
