/*
 * Gson-mapped match record that ties Int seen and blocked flags to a conversation id and a
 * UserModel.
 */
package de.selreria.app.domain.models.entities

import com.google.gson.annotations.SerializedName as b_2

data class MatchModel(
    val id: Int,
    val seen: Int,
    @b_2("is_blocked") val isBlocked: Int,
    @b_2("conversation_id") val conversationId: Int,
    @b_2("user") val userModel: UserModel,
)
