/*
 * Holds a URL with a receiver id, and the hash combines both values.
 */
package de.selreria.app.domain.models.dataModels

import java.util.Objects

data class YougiverUrlSendDataModel(val url: String,
                                    val receiverId: Int) {
    override fun hashCode(): Int = Objects.hash(url, receiverId)
}
