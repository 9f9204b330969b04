/*
 * Pairs a product id with a count, default zero, and optional display strings.
 */
package de.selreria.app.domain.models.dataModels

data class PremiumItemDataModel(
    val productId: String,
    val count: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
)
