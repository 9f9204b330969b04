package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import app.ui.takeFirst
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.dataModels.UpdateTagCategoryDataModel
import usecase.UseCase

class UpdateTagCategoryUseCase(repository: ApiService, private val selectCurrentUserUseCase: SelectCurrentUserUseCase) :
        UseCase<UpdateTagCategoryDataModel, b_2>(repository) {
    /**
     * The log label carries the category id, and the tags the update returns then replace the
     * current user's tags, which is stored again.
     */
    override fun execute(model: UpdateTagCategoryDataModel?): b_2 =
            (repository as ApiService).updateTags(model!!).logSingleAction("update user tags for ${model.categoryId}")
                    .flatMap({ selected -> selectCurrentUserUseCase.execute().takeFirst().map { it.copy(tags = selected.tags) } }, false, Int.MAX_VALUE)
                    .flatMapCompletable { user -> repository.saveUser(user) }
}
