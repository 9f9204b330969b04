/*
 * Base notification parsed from JSON. A notificationType of -1 marks an absent notification, and 2
 * or 3 mark a rose or super like.
 */
package de.selreria.app.domain.models.dataModels

import com.google.gson.annotations.SerializedName as b_2

open class NotificationModel(
    val title: String? = null,
    val badge: Int = 0,
    val description: String? = null,
    @b_2("notification_type") val notificationType: Int = -1
) {
    fun exist(): Boolean {
        return notificationType != -1
    }

    fun isRoseOrSuperLike(): Boolean {
        return notificationType == 3 || notificationType == 2
    }

    /**
     * Hashes the four fields, starting from title's hash + 31, with nulls counting as 0.
     */
    override fun hashCode(): Int {
        var result = (title?.hashCode() ?: 0) + 31
        result = 31 * result + badge
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + notificationType
        return result
    }
}
