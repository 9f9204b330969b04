package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.b_2
import de.selreria.app.domain.models.dataModels.UpdateTagCategoryDataModel
import usecase.UseCase

class UpdateTagCategoryUseCase(repository: ApiService, private val selectCurrentUserUseCase: SelectCurrentUserUseCase) :
        UseCase<UpdateTagCategoryDataModel, b_2>(repository) {
    /**
     * The log label carries the category id, and the update result is then passed to
     * TagsCategories.updateCurrentUserTags.
     */
    override fun execute(model: UpdateTagCategoryDataModel): b_2 =
            (repository as ApiService).updateTags(model).logAction("update user tags for ${model.categoryId}")
                    .n(TagsCategories::updateCurrentUserTags, false, Int.MAX_VALUE)
                    .o(handleError())
}
