/*
 * Builds a PostRepository from a SearchTagsDataModel that the caller must pass as the first
 * resolution parameter, plus a tags-and-categories use case resolved from the scope.
 */
package app.di

import searchtags.PostRepository
import de.selreria.app.domain.models.dataModels.SearchTagsDataModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SearchTagsViewModelDefinition: Function2<Scope, ParametersHolder, PostRepository> =
    { scope, params ->
        val (searchTagsDataModel: SearchTagsDataModel) = params

        PostRepository(
            searchTagsDataModel = searchTagsDataModel,
            selectTagsAndCategoriesUseCase = scope.get()
        )
    }
