package app.di

import parameters.ParametersHolder
import app.usecase.UpdateTagsAndCategoriesUseCase
import scope.Scope2

/**
 * Builds UpdateTagsAndCategoriesUseCase from one scope dependency and ignores parameters.
 */
val HomeRepositoryFactoryDefinition: Scope2.(ParametersHolder) -> UpdateTagsAndCategoriesUseCase = { UpdateTagsAndCategoriesUseCase(get()) }
