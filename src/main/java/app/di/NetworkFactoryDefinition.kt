/*
 * Koin definition that creates a GetProfileStreamUseCase from one dependency resolved from the
 * scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.GetProfileStreamUseCase
import org.koin.core.scope.Scope as Scope2

val NetworkFactoryDefinition: Scope2.(ParametersHolder) -> GetProfileStreamUseCase = { GetProfileStreamUseCase(get()) }
