/*
 * Pairs a tag category id with its name.
 */
package de.selreria.app.domain.models.entities

data class TagCategoryModel(
    val id: Int,
    val name: String,
)
