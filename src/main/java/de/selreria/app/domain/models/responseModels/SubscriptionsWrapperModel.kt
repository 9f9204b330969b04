/*
 * Pairs subscriptions with available conversations from a Gson-read reply; both lists default to
 * empty.
 */
package de.selreria.app.domain.models.responseModels

import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import com.google.gson.annotations.SerializedName as b_2

data class SubscriptionsWrapperModel(
    @b_2("subscriptions") val subscriptions: List<SubscriptionModel> = emptyList(),
    @b_2("available_conversations") val availableConversations: List<ConversationModel> = emptyList()
)
