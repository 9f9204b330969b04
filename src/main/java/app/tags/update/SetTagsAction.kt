package app.tags.update

import app.common.Resource
import app.state.StateReducer
import app.tags.TagsState
import de.selreria.app.domain.models.entities.TagModel

class SetTagsAction(private val tags: MutableList<TagModel>) : StateReducer<TagsState> {
    /**
     * Builds a fresh state from the tags alone; nothing in oldState is kept.
     */
    override fun reduce(oldState: TagsState): TagsState {
        return TagsState(Resource(tags))
    }
}
