/*
 * Tag editing screen state: category data, an error and an update result, each null until set.
 */
package app.tags.edit

import resource.Resource
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel

data class EditTagsViewState(
    val tagCategoryData: Resource<TagCategoryDataModel?>? = null,
    val showError: Resource<Throwable>? = null,
    val updateStatus: Resource<Boolean>? = null
)
