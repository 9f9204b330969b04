/*
 * Returns the repository's getTags stream, logged as "select tags and categories"; the emitted
 * model is whatever getTags yields, unmapped, and the parameter is unused.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel
import usecase.ResultUseCase

class SelectTagsAndCategoriesUseCase(repository: ApiService) : ResultUseCase<Unit, TagsAndCategoriesModel>(repository) {
    override fun execute(params: Unit?): o_2<TagsAndCategoriesModel> =
            (repository as ApiService).getTags().logSingleAction("select tags and categories")

}
