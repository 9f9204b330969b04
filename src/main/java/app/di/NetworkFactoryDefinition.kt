package app.di

import parameters.ParametersHolder
import app.usecase.GetProfileStreamUseCase
import scope.Scope2

/**
 * Builds GetProfileStreamUseCase from one scope dependency and ignores parameters.
 */
val NetworkFactoryDefinition: Scope2.(ParametersHolder) -> GetProfileStreamUseCase = { GetProfileStreamUseCase(get()) }
