/*
 * Turns a subscription-item use into a nested parameter map.
 */
package de.selreria.app.domain.models.dataModels

data class UseSubscriptionDataModel(
    val userId: Int,
    val itemId: Int,
    val text: String? = null
) {
    fun formatParams(): Map<String, Any> {
        val params = mapOf<String, Any>(
            Pair("user_with", userId)
        ).toMutableMap()


        // The "text" key is added only when text is non-null.
        text?.let { params["text"] = it }

        // Example: userId 5, itemId 3, text null yields {item_id=3, params={user_with=5}}.
        return mapOf(
            Pair("item_id", itemId),
            Pair("params", params)
        )
    }
}
