/*
 * Fetches tags and categories and passes the result to saveTags. onErrorComplete comes before
 * logAction, so logAction sees the chain complete even when a step failed.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import usecase.UseCase

class UpdateTagsAndCategoriesUseCase(repository: ApiService) : UseCase<Unit, b_2>(repository) {

    override fun execute(item: Unit?): b_2 =
        repository.getTagsAndCategories()
            // flatMapCompletable
            .flatMapCompletable { tagsAndCategories -> repository.saveTags(tagsAndCategories) }
            .onErrorComplete()
            .logAction("get and update tags and categories")
}
