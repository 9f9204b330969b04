/*
 * Passes the given id to hideProfile and wraps the Completable with logAction; a null id throws.
 */
package app.usecase

import app.api.ApiService
import app.ui.logAction
import io.reactivex.Completable as b_2
import usecase.UseCase

class ViewRoseUseCase(repository: ApiService) : UseCase<Int, b_2>(repository) {

    override fun execute(item: Int?): b_2 =
        repository.hideProfile(item!!).logAction("see rose $item")
}
