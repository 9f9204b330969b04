package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.b_2
import usecase.UseCase

class UpdateTagsAndCategoriesUseCase(repository: ApiService) : UseCase<Unit, b_2>(repository) {

    /**
     * Tags and categories are saved only after the fetch succeeds; item is ignored.
     */
    override fun execute(item: Unit?): b_2 =
        repository.getTagsAndCategories()
            // flatMapCompletable
            .o { tagsAndCategories -> repository.saveTagsAndCategories(tagsAndCategories) }
            .g()
            .logAction("get and update tags and categories")
}
