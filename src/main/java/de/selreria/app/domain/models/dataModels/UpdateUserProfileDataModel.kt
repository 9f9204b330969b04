/*
 * Describes the request body for updating a user profile and its search settings, serialized with
 * Gson, which b_2 aliases as SerializedName. Annotated fields are written under snake_case keys,
 * while gender, height, longitude and latitude keep their property names as keys. Every nullable
 * field defaults to null, so a caller sets only the values it provides.
 */
package de.selreria.app.domain.models.dataModels

import com.google.gson.annotations.SerializedName as b_2

data class UpdateUserProfileDataModel(
    @b_2("first_name") val firstName: String?    = null,
    @b_2("last_name") val lastName: String?      = null,
    @b_2("about_me") val aboutMe: String?        = null,
    val gender: Int?                                        = null,
    @b_2("body_id")  val bodyId: Int?            = null,
    val height: Int?                                        = null,
    @b_2("place_id") val placeId: String?        = null,
    @b_2("place_name") val placeName: String?    = null,
    val longitude: Double?                                  = null,
    val latitude: Double?                                   = null,
    @b_2("search_from_age") val searchAgeFrom: Int?          = null,
    @b_2("search_to_age") val searchAgeTo: Int?              = null,
    @b_2("search_gender") val searchGender: Int?             = null,
    @b_2("search_longitude") val searchLongitude: Double?   = null,
    @b_2("search_latitude") val searchLatitude: Double?      = null,
    @b_2("search_place_name")  val searchPlaceName: String?  = null,
    @b_2("search_radius") val searchRadius: Int?             = null,
    @b_2("use_advanced_search_location_and_radius") val enableSearchLocationAndRadius: Boolean = false,
    @b_2("use_advanced_search_tags") val enableSearchTags: Boolean = false,
    @b_2("tag_ids") val tagIds: List<Int>   = listOf()
)
