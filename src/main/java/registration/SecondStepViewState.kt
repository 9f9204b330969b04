/*
 * View state for the second registration step, holding optional results for navigating to the
 * previous or third screen; both start null.
 */
package registration

import resource.Resource
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel

data class SecondStepViewState(
    val goToPreviousStepScreen: Resource<Boolean>? = null,
    val goToThirdStepScreen: Resource<UserRegistrationDataModel>? = null
)
