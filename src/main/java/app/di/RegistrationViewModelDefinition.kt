/*
 * Koin definition that creates a RegistrationViewModel from a UserRegistrationDataModel supplied
 * by the caller and four dependencies resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import registration2.RegistrationViewModel

/**
 * The registration model is read by position from the first parameter the caller passes.
 */
val RegistrationViewModelDefinition: Scope2.(ParametersHolder) -> RegistrationViewModel = { (userRegistrationModel : UserRegistrationDataModel) ->
    RegistrationViewModel(
        userRegistrationModel,
        get(),
        get(),
        get(),
        get()
    )
}
