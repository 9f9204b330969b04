/*
 * Pairs a category id, serialized as category_id, with its tag ids, which default to empty.
 */
package de.selreria.app.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class UpdateTagCategoryDataModel(
    @SerializedName("category_id") val categoryId: Int,
    val tags: List<Int> = listOf()
)
