package app.di

import parameters.ParametersHolder
import app.usecase.UpdateSearchPreferenceUseCase
import scope.Scope2

/**
 * Builds UpdateSearchPreferenceUseCase from two scope dependencies and ignores parameters.
 */
val SessionRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> UpdateSearchPreferenceUseCase = { UpdateSearchPreferenceUseCase(get() , get()) }
