/*
 * Immutable login screen state with five nullable Resource fields, all null by default, so
 * LoginViewState() holds no values.
 */
package app.ui.login

import common.Resource
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel

data class LoginViewState(
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val goToRegistrationScreen: Resource<UserRegistrationDataModel>? = null,
    val goToHomeScreen: Resource<Boolean>? = null,
    val goToForgotPasswordScreen: Resource<Boolean>? = null
)
