/*
 * View model for the second registration step. It keeps the registration data it is given and
 * starts from an empty view state.
 */
package registration

import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import app.viewmodel.BaseViewModel

class SecondStepViewModel(
    val registrationData: UserRegistrationDataModel
) : BaseViewModel<SecondStepViewState>() {

    override fun createInitialState(): SecondStepViewState {
        return SecondStepViewState()
    }

}
