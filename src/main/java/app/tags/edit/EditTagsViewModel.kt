/*
 * View model for editing one tag category. At construction it seeds the state with the given
 * category through InitTagCategoryAction, and it keeps the update use case for callers.
 */
package app.tags.edit

import app.usecase.UpdateTagCategoryUseCase
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel
import tagactions.InitTagCategoryAction

class EditTagsViewModel(
    tagCategoryDataModel: TagCategoryDataModel,
    @JvmField val updateUserTagsUseCase: UpdateTagCategoryUseCase
) : BaseViewModel<EditTagsViewState>()  {

    override fun createInitialState(): EditTagsViewState =
        EditTagsViewState()

    init {
        applyAction(InitTagCategoryAction(tagCategoryDataModel, 1))
    }
}
