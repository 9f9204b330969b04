package app.di

import parameters.ParametersHolder
import app.usecase.SaveLoginUserUseCase
import scope.Scope2

/**
 * Builds SaveLoginUserUseCase from two scope dependencies and ignores parameters.
 */
val ProfileRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> SaveLoginUserUseCase = { SaveLoginUserUseCase(get(),get()) }
