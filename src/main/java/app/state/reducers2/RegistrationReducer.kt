/*
 * Writes the registration data, wrapped in a Resource, into the screen state that stepType
 * selects, leaving that state's other fields as they were. stepType 0 targets the login state, 1
 * and 2 the first registration step, 3 the second step, 4 the webview registration state and any
 * other value the welcome state. oldState must already be of that type, or the cast throws
 * ClassCastException.
 */
package app.state.reducers2

import common.Resource
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import app.registration.firststep.FirstStepViewState
import app.ui.login.LoginViewState
import registration.SecondStepViewState
import state.StateReducer
import registration2.RegistrationViewState as WebviewViewState
import app.welcome.WelcomeViewState

class RegistrationReducer(@JvmField val data: UserRegistrationDataModel, @JvmField val stepType: Int) : StateReducer<Any> {

    override fun reduce(oldState: Any): Any {
        return when (stepType) {
            0 ->
                (oldState as LoginViewState).copy(
                    goToRegistrationScreen = Resource(data),
                )

            1 -> reduceFirstStep(oldState as FirstStepViewState)
            2 -> reduceFirstStep(oldState as FirstStepViewState)
            4 -> (oldState as WebviewViewState).copy(user = Resource(data))
            3 -> SecondStepViewState((oldState as SecondStepViewState).goToPreviousStepScreen, Resource(data))
            else -> WelcomeViewState((oldState as WelcomeViewState).goToLoginScreen, Resource(data))
        }
    }

    // Step 1 fills the second field of the first-step state, every other step the third.
    fun reduceFirstStep(oldState: FirstStepViewState): FirstStepViewState {
        return when (stepType) {
            1 -> oldState.copy(registrationDataModel = Resource(data))
            else -> oldState.copy(goToSecondStepScreen = Resource(data))
        }
    }
}
