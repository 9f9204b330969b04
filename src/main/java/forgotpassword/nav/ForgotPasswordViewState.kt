/*
 * Forgot-password screen state; each optional Resource field stays null until a copy sets it.
 */
package forgotpassword.nav

import resource.Resource

data class ForgotPasswordViewState(
	val email: Resource<String>? = null,
	val showLoader: Resource<Boolean>? = null,
	val showError: Resource<Throwable>? = null,
	val success: Resource<Boolean>? = null
)
