package app.di

import app.tags.edit.EditTagsViewModel
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers must pass the TagCategoryDataModel being edited as the first parameter; the use case
 * resolves from the scope.
 */
internal val EditTagsViewModelDefinition: Function2<Scope, ParametersHolder, EditTagsViewModel> =
    { scope, params ->
        EditTagsViewModel(
            params.component1<TagCategoryDataModel>(),
            scope.get()
        )
    }
