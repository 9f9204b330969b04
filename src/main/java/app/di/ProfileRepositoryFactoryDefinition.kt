/*
 * Koin definition that creates a SaveLoginUserUseCase from two dependencies, each resolved by type
 * from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.SaveLoginUserUseCase
import org.koin.core.scope.Scope as Scope2

val ProfileRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> SaveLoginUserUseCase = { SaveLoginUserUseCase(get(),get()) }
