/*
 * View model for the first registration step. On creation it seeds the view state by reducing the
 * given registration model, with stepType 1, against a fresh FirstStepViewState.
 */
package app.registration.firststep

import app.state.reducers2.RegistrationReducer
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel

class FirstStepViewModel(val registrationModel: UserRegistrationDataModel) :
    BaseViewModel<FirstStepViewState>() {
    override fun createInitialState() = FirstStepViewState()

    init {
        applyAction(
            RegistrationReducer(
                data = registrationModel,
                stepType = 1
            )
        )
    }
}
