/*
 * Tag entry with a category id and selection flags, whose identity is its id alone.
 */
package de.selreria.app.domain.models.entities

import com.google.gson.annotations.SerializedName

data class TagModel(val id: Int, val name: String?, @SerializedName("tag_category_id") val tagCategoryId: Int, val isSelected: Boolean = false, val isEqual: Boolean =false) {
    /**
     * Only the id is compared, so copies that differ in name, isSelected or isEqual count as
     * equal. hashCode returning id keeps sets and maps consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TagModel
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
