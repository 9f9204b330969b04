package app.di

import parameters.ParametersHolder
import app.usecase.SelectBodiesUseCase
import scope.Scope2

/**
 * Builds SelectBodiesUseCase from one scope dependency and ignores parameters.
 */
val LocalStoreFactoryDefinition: Scope2.(ParametersHolder) -> SelectBodiesUseCase = { SelectBodiesUseCase(get()) }
