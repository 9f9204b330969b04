/*
 * Koin definition that creates a SelectTagsAndCategoriesUseCase from one dependency resolved by
 * type from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.SelectTagsAndCategoriesUseCase
import org.koin.core.scope.Scope as Scope2

val AuthRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> SelectTagsAndCategoriesUseCase = { SelectTagsAndCategoriesUseCase(get()) }
