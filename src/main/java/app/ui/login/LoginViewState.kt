package app.ui.login

import common.Resource

/**
 * Every field defaults to null, so nothing shows or navigates initially.
 */
data class LoginViewState(
    val showLoader: Resource? = null,
    val showError: Resource? = null,
    val goToRegistrationScreen: Resource? = null,
    val goToHomeScreen: Resource? = null,
    val goToForgotPasswordScreen: Resource? = null
)
