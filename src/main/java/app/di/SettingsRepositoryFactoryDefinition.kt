/*
 * Koin definition that creates a RegisterUseCase from one dependency resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.RegisterUseCase
import org.koin.core.scope.Scope as Scope2

val SettingsRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> RegisterUseCase = { RegisterUseCase(get()) }
