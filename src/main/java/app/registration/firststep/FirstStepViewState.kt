/*
 * Immutable state of the first registration step. Every field starts null, and reducers produce
 * new copies with a field set.
 */
package app.registration.firststep

import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import resource.Resource

data class FirstStepViewState(
    val drawLoader: Resource<Boolean>? = null,
    val registrationDataModel: Resource<UserRegistrationDataModel>? = null,
    val goToSecondStepScreen: Resource<UserRegistrationDataModel>? = null
)
