package forgotpassword.nav

import resource.Resource

/**
 * All fields default to null; the no-argument instance serves as the initial state.
 */
data class ForgotPasswordViewState(
	val email: Resource? = null,
	val showLoader: Resource? = null,
	val showError: Resource? = null,
	val success: Resource? = null
)
