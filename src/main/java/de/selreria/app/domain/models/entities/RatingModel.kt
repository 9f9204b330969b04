/*
 * Gson-mapped rating tied to a UserModel, with Int flags for blurred and seen.
 */
package de.selreria.app.domain.models.entities

import com.google.gson.annotations.SerializedName as b_2

data class RatingModel(
    val id: Int,
    val value: Int,
    val blurred: Int,
    val seen: Int,
    val text: String?,
    @b_2("user") val userModel: UserModel,
) {
    /**
     * True only when both blurred and value equal 1.
     */
    fun isBlurred() = blurred == 1 && value == 1
}

fun List<RatingModel>.getUserIds(): List<Int> = map { it.userModel.id }
