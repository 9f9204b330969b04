/*
 * Koin definition that creates a FetchStoredUsersUseCase, with its single constructor argument
 * resolved by type from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.FetchStoredUsersUseCase
import org.koin.core.scope.Scope as Scope2

val ChatRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> FetchStoredUsersUseCase = { FetchStoredUsersUseCase(get()) }
