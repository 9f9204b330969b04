/*
 * Koin definition that creates a SecondStepViewModel only from the UserRegistrationDataModel the
 * caller passes as the first parameter; nothing is resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import registration.SecondStepViewModel

val UserRegistrationModelDefinition: Scope2.(ParametersHolder) -> SecondStepViewModel = { (userRegistrationModel : UserRegistrationDataModel) ->
    SecondStepViewModel(userRegistrationModel)
}
