/*
 * Koin definition that creates a SelectBodiesUseCase from one dependency resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.SelectBodiesUseCase
import org.koin.core.scope.Scope as Scope2

val LocalStoreFactoryDefinition: Scope2.(ParametersHolder) -> SelectBodiesUseCase = { SelectBodiesUseCase(get()) }
