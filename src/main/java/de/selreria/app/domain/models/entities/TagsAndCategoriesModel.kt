/*
 * Room entity for the "tags_and_categories" table that keeps lists of tag categories and tags
 * under a random UUID key. Gson reads the categories from "tag_categories".
 */
package de.selreria.app.domain.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

@Entity(tableName = "tags_and_categories")
data class TagsAndCategoriesModel(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    @b_2("tag_categories")
    var tagCategories: List<TagCategoryModel> = emptyList(),
    var tags: List<TagModel> = emptyList()
) {
    // Hash seeded with 31 before the first field
    override fun hashCode(): Int {
        // Example: an id hash of 1 gives (1 + 31) * 31 = 992 before the categories are added.
        var result = (id.hashCode() + 31) * 31
        result = (result + tagCategories.hashCode()) * 31
        return result + tags.hashCode()
    }
}
