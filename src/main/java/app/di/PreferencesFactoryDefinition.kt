/*
 * Koin definition that creates an UpdateBodiesUseCase from one dependency resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.UpdateBodiesUseCase
import org.koin.core.scope.Scope as Scope2

val PreferencesFactoryDefinition: Scope2.(ParametersHolder) -> UpdateBodiesUseCase = { UpdateBodiesUseCase(get()) }
