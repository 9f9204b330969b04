/*
 * Holds paging bounds: how many items to skip and how many to take.
 */
package de.selreria.app.domain.models.dataModels

data class GetItemsDataModel(
    val skip: Int,
    val take: Int,
)
