/*
 * Koin definition that creates an UpdateSearchPreferenceUseCase from two dependencies resolved by
 * type from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.UpdateSearchPreferenceUseCase
import org.koin.core.scope.Scope as Scope2

val SessionRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> UpdateSearchPreferenceUseCase = { UpdateSearchPreferenceUseCase(get() , get()) }
