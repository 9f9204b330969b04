package app.di

import parameters.ParametersHolder
import app.usecase.SyncUsersUseCase
import scope.Scope2

/**
 * Builds SyncUsersUseCase from two dependencies resolved from the scope.
 */
val SearchRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> SyncUsersUseCase = {
    SyncUsersUseCase(
        get(),
        get()
    )
}
