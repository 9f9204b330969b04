package app.di

import parameters.ParametersHolder
import app.usecase.FetchStoredUsersUseCase
import scope.Scope2

/**
 * Builds FetchStoredUsersUseCase from one scope dependency and ignores parameters.
 */
val ChatRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> FetchStoredUsersUseCase = { FetchStoredUsersUseCase(get()) }
