/*
 * Koin definition that creates a SyncUsersUseCase from two dependencies, each resolved by type
 * from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.SyncUsersUseCase
import org.koin.core.scope.Scope as Scope2

val SearchRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> SyncUsersUseCase = {
    SyncUsersUseCase(
        get(),
        get()
    )
}
