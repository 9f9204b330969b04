package app.di

import parameters.ParametersHolder
import app.usecase.DeleteUserFileUseCase
import scope.Scope2

/**
 * Builds DeleteUserFileUseCase from two dependencies resolved from the scope.
 */
val UserRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> DeleteUserFileUseCase = {
    DeleteUserFileUseCase(
        get(),
        get()
    )
}
