package edittagsstate

import app.common.Resource
import app.tags.edit.EditTagsViewState
import app.viewmodel.StateReducer

/**
 * The edited tags were saved: the edit-tags dialog closes (updateStatus).
 */
class TagsUpdatedState : StateReducer<EditTagsViewState> {
    override fun reduce(oldState: EditTagsViewState): EditTagsViewState =
        oldState.copy(updateStatus = Resource(true))
}
