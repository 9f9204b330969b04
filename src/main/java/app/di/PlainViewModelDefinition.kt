package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tags.TagCategoryRepository

/**
 * Builds a TagCategoryRepository with no dependencies.
 */
internal object PlainViewModelDefinition : Function2<Scope, ParametersHolder, TagCategoryRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TagCategoryRepository = TagCategoryRepository()
}
