package app.di

import parameters.ParametersHolder
import app.usecase.SaveUserUseCase
import scope.Scope2

/**
 * Builds SaveUserUseCase from four dependencies resolved from the scope.
 */
val ViewModelFactoryDefinition: Scope2.(ParametersHolder) -> SaveUserUseCase = {
    SaveUserUseCase(
        get(),
        get(),
        get(),
        get()
    )
}
