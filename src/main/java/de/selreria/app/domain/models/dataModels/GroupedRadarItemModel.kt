/*
 * Groups users found at one radar place and builds an Android Location from its coordinates.
 */
package de.selreria.app.domain.models.dataModels

import android.location.Location

import de.selreria.app.domain.models.entities.UserModel

data class GroupedRadarItemModel(
    val placeId: String?,
    val distance: Double?,
    val latitude: Double?,
    val longitude: Double?,
    val gender: Int,
    val users: List<UserModel>,
) {
    fun getLocation(): Location {
        val finalLocation = Location("user point")
        // A null coordinate becomes 0.0, so missing data yields a point at 0,0.
        finalLocation.latitude = latitude ?: 0.0
        finalLocation.longitude = longitude ?: 0.0
        return finalLocation
    }
}
