/*
 * Koin definition that creates an UpdateTagsAndCategoriesUseCase, with its one argument resolved
 * by type from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.usecase.UpdateTagsAndCategoriesUseCase
import org.koin.core.scope.Scope as Scope2

val HomeRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> UpdateTagsAndCategoriesUseCase = { UpdateTagsAndCategoriesUseCase(get()) }
