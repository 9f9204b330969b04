package searchtags

import app.common.Resource
import de.selreria.app.domain.models.entities.TagModel

/**
 * State of the search-tags dialog: the tags to offer, each marked whether it is selected.
 */
data class SearchTagsViewState(
    val tags: Resource<List<TagModel>>? = null
)
