package app.welcome

import app.common.Resource
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel

/**
 * Both navigation targets start null.
 */
data class WelcomeViewState(
    val goToLoginScreen: Resource<Boolean>? = null,
    val goToRegistrationScreen: Resource<UserRegistrationDataModel>? = null
)
