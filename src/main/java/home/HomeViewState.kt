package home

import app.common.Resource
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel

/**
 * State of the "my tags" screen (TagsFragment): the tag categories with the user's tags marked,
 * the last error, and the category tapped for editing.
 */
data class HomeViewState(
    val categories: Resource<List<TagCategoryDataModel>>? = null,
    val error: Resource<Throwable>? = null,
    val selectedCategory: Resource<TagCategoryDataModel>? = null
)
