/*
 * Room entity for table user_rating, keyed by userId, which Gson reads from the user_id key.
 */
package de.selreria.app.domain.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as b_2

@Entity(tableName = "user_rating")
data class UserRatingModel(
    @PrimaryKey
    @b_2("user_id")
    val userId: Int,
    val value: Int
)
