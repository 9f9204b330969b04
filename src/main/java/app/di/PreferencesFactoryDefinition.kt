package app.di

import parameters.ParametersHolder
import app.usecase.UpdateBodiesUseCase
import scope.Scope2

/**
 * Builds UpdateBodiesUseCase from one scope dependency and ignores parameters.
 */
val PreferencesFactoryDefinition: Scope2.(ParametersHolder) -> UpdateBodiesUseCase = { UpdateBodiesUseCase(get()) }
