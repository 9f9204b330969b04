/*
 * Wraps a list of selected tags, which is empty by default.
 */
package de.selreria.app.domain.models.entities

data class SelectedTagsUserModel(
    val tags: List<TagModel> = listOf()
)
