package tagactions

import app.common.Resource
import app.tags.edit.EditTagsViewState
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel

/**
 * Seeds the edit-tags state with the category being edited. [kind] tells the callers apart and
 * does not change the result (EditTagsViewModel passes 1).
 */
class InitTagCategoryAction(private val category: TagCategoryDataModel, private val kind: Int) :
    StateReducer<EditTagsViewState> {
    override fun reduce(oldState: EditTagsViewState): EditTagsViewState =
        oldState.copy(tagCategoryData = Resource(category))
}
