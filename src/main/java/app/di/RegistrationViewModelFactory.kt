/*
 * Koin factory for FirstStepViewModel that uses no scope bindings. Its first injection parameter
 * must be a UserRegistrationDataModel, which is destructured from the holder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.registration.firststep.FirstStepViewModel
import org.koin.core.scope.Scope
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel

val RegistrationViewModelFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val (userRegistrationModel: UserRegistrationDataModel) = parametersHolder
    FirstStepViewModel(registrationModel = userRegistrationModel)
}
