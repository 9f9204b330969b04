/*
 * Reducer that replaces the tag search state with one built from the given tags.
 */
package app.tags.update

import app.common.Resource
import app.viewmodel.StateReducer
import searchtags.SearchTagsViewState as TagsState
import de.selreria.app.domain.models.entities.TagModel

class SetTagsAction(private val tags: List<TagModel>) : StateReducer<TagsState> {
    /**
     * oldState is not read, so nothing from the previous state is carried over.
     */
    override fun reduce(oldState: TagsState): TagsState {
        return TagsState(Resource(tags))
    }
}
