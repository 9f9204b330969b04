/*
 * Groups a tag category with its tags; the tag list defaults to empty.
 */
package de.selreria.app.domain.models.dataModels

import de.selreria.app.domain.models.entities.TagCategoryModel
import de.selreria.app.domain.models.entities.TagModel

data class TagCategoryDataModel(val categoryModel: TagCategoryModel, val tags: List<TagModel> = listOf())
