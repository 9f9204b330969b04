/*
 * Subscription record whose fields map to JSON names through Gson annotations. Either date may be
 * absent.
 */
package de.selreria.app.domain.models.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SubscriptionModel(
    @SerializedName("subscription_item_id") val id: Int,
    @SerializedName("user_id") val userId: Int,
    val amount: Int,
    @SerializedName("expiration_date") val expirationDate: Date?,
    @SerializedName("created_at") val createdAt: Date?,
) {
    /**
     * Combines all five properties with nulls counted as 0, so it stays consistent with the
     * generated data-class equals.
     */
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }
}
