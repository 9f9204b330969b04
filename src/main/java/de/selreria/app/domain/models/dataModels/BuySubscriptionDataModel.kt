/*
 * Turns a completed store purchase into the request parameters that register a subscription, with
 * the device OS fixed as android.
 */
package de.selreria.app.domain.models.dataModels

import org.solovyev.android.checkout.Purchase

data class BuySubscriptionDataModel(
	val purchase: Purchase
) {
	fun formatParams(): Map<String, Any> = mapOf(
		"device_os" to "android",
		"transaction_id" to purchase.orderId,
		"transaction_token" to purchase.token,
		"product_id" to purchase.sku,
	)
}
