/*
 * Pairs a user with its tag categories, and hashCode combines both properties that data-class
 * equality compares.
 */
package de.selreria.app.domain.models.dataModels

import de.selreria.app.domain.models.entities.UserModel
import java.util.Objects

data class UserWithTagsDataModel(val userModel: UserModel,
                                 val tagCategories: List<TagCategoryDataModel>) {
    override fun hashCode(): Int = Objects.hash(userModel, tagCategories)
}
