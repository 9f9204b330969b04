/*
 * Request body for a radius search; Gson writes each field under its search_ name, and the
 * location fields may stay null.
 */
package de.selreria.app.domain.models.dataModels

import com.google.gson.annotations.SerializedName as b_2

data class GetRadarUsersDataModel(
    @b_2("search_radius")
    val radius: Int,
    @b_2("search_latitude")
    val latitude: Double? = null,
    @b_2("search_longitude")
    val longitude: Double? = null,
    @b_2("search_place_name")
    val placeName: String? = null
)
