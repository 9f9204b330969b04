package app.di

import parameters.ParametersHolder
import app.usecase.RegisterUseCase
import scope.Scope2

/**
 * Builds RegisterUseCase from one scope dependency and ignores parameters.
 */
val SettingsRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> RegisterUseCase = { RegisterUseCase(get()) }
