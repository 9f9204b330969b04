package registration2

import app.common.Resource
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import de.selreria.app.domain.models.dataModels.WebviewDataModel

/**
 * State of the last registration step. Every field starts null.
 * registered carries whether the e-mail is already confirmed.
 */
data class RegistrationViewState(
    val user: Resource<UserRegistrationDataModel>? = null,
    val loading: Resource<Boolean>? = null,
    val errors: Resource<Throwable>? = null,
    val registered: Resource<Boolean>? = null,
    val loggedIn: Resource<Boolean>? = null,
    val webview: Resource<WebviewDataModel>? = null
)
