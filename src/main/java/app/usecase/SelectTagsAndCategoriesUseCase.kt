package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.o_2
import usecase.ResultUseCase

class SelectTagsAndCategoriesUseCase(repository: ApiService) : ResultUseCase<Unit, TagsCategories>(repository) {
    /**
     * Tags and categories come unmapped from getTags, logged under one label.
     */
    override fun execute(params: Unit): o_2<TagsCategories> =
            (repository as ApiService).getTags().logAction("select tags and categories")

}
