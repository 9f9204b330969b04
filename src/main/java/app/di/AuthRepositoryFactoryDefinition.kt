package app.di

import parameters.ParametersHolder
import app.usecase.SelectTagsAndCategoriesUseCase
import scope.Scope2

/**
 * Builds SelectTagsAndCategoriesUseCase from one scope dependency and ignores parameters.
 */
val AuthRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> SelectTagsAndCategoriesUseCase = { SelectTagsAndCategoriesUseCase(get()) }
