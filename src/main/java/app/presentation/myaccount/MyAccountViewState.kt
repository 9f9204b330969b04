/*
 * Every field is a nullable Resource that stays null until a reducer sets it. Data-class copy lets
 * each reducer change one field and keep the rest.
 */
package app.presentation.myaccount

import de.Optional
import app.common.Resource
import de.selreria.app.domain.models.entities.UserModel

data class MyAccountViewState(
    val user: Resource<UserModel>? = null,
    val showLoader: Resource<Boolean>? = null,
    val successChangePassword: Resource<Boolean>? = null,
    val successChangeUserName: Resource<String>? = null,
    val showDeleteAccountDialog: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val goToAuthScreen: Resource<Boolean>? = null
)
