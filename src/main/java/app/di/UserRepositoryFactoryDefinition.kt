/*
 * Koin definition that creates a DeleteUserFileUseCase from two dependencies, each resolved by
 * type from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.DeleteUserFileUseCase
import org.koin.core.scope.Scope as Scope2

val UserRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> DeleteUserFileUseCase = {
    DeleteUserFileUseCase(
        get(),
        get()
    )
}
