/*
 * Room entity for the "user" table that holds a user profile, with Gson names mapping snake_case
 * JSON keys. Its helpers build values from the stored fields. An Android Location falls back to
 * 0.0 for missing coordinates, and a PlaceDataModel is built only when all five place fields are
 * set. There is also a "name, age" label, a flag for a missing slot-1 profile file, and a matched
 * flag driven by conversationId. hashCode is written out field by field over every constructor
 * property.
 */
package de.selreria.app.domain.models.entities

import android.location.Location
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import com.google.gson.annotations.SerializedName as b_2

@Entity(tableName = "user")
data class UserModel(
    @PrimaryKey
    val id: Int,
    @b_2("login_provider_id")
    val loginProviderId: String?,
    @b_2("username")
    val userName: String,
    @b_2("about_me")
    val aboutMe: String?,
    val age: Int,
    @b_2("body_id")
    val bodyId: Int?,
    val bodyName: String?,
    val email: String?,
    @b_2("first_name")
    val firstName: String?,
    val gender: Int,
    val height: Int?,
    @b_2("last_name")
    val lastName: String?,
    var distance: Double?,
    var bearing: Double?,
    val latitude: Double?,
    val longitude: Double?,
    @b_2("place_id")
    val placeId: String?,
    val city: String?,
    val country: String?,
    @b_2("registration_type")
    val registrationType: String,
    val status: Int,
    @b_2("partner_chat_status")
    val partnerChatStatus: Boolean = false,
    @b_2("blocked")
    var isBlocked: Boolean = false,
    val isRated: Boolean = false,
    @b_2("conversation_id")
    var conversationId: Int?, // nullable for cases when user not matched

    @b_2("profile_files")
    val profileFiles: List<FileModel> = emptyList(),
    val subscriptions: List<SubscriptionModel>? = null,
    val tags: List<TagModel> = emptyList(),
    @b_2("search_preference")
    val searchModel: SearchModel? = null
) {
    /**
     * Returns a Location object for the user's current location
     */
    fun getLocation(): Location {
        // A missing latitude or longitude becomes 0.0, so a user with no coordinates still yields
        // a Location at 0,0 rather than null.
        val location = Location("user point")
        location.latitude = latitude ?: 0.0
        location.longitude = longitude ?: 0.0

        return location
    }

    /**
     * Return an initialized PlaceDataModel from user location information, or null if it is incomplete
     */
    fun getPlace(): PlaceDataModel? {
        // All five fields must be non-null, which lets them pass as non-null arguments. For
        // example, city "A" and country "B" give the label "A, B".
        return if (city != null && country != null && placeId != null && latitude != null && longitude != null) {
            PlaceDataModel("$city, $country", placeId, latitude, longitude)
        } else null
    }

    /**
     * Null when userName is empty; otherwise "name, age", e.g. "a" and 30 give "a, 30".
     */
    fun getUserInfo() = if (userName.isEmpty()) null else "$userName, $age"

    /**
     * This is also true when profileFiles is empty. It is recomputed on each access.
     */
    val isEmptyProfilePhoto: Boolean
        get() = profileFiles.find { it.slotIndex == 1 } == null

    /**
     * conversationId is a var, so this value changes if the id is set or cleared after
     * construction.
     */
    val isMatched: Boolean
        get() = conversationId != null

    // Hash seeded with 31 before the first field; conversationId is mixed in twice
    override fun hashCode(): Int {
        // Each step adds a field's hash and multiplies by 31, and a null field adds 0. Int fields
        // add their raw value, and overflow wraps silently. Example: id 1 gives (1 + 31) * 31 =
        // 992.
        var result = (id + 31) * 31
        result = (result + (loginProviderId?.hashCode() ?: 0)) * 31
        result = (result + userName.hashCode()) * 31
        result = (result + (aboutMe?.hashCode() ?: 0)) * 31
        result = (result + age) * 31
        result = (result + (bodyId?.hashCode() ?: 0)) * 31
        result = (result + (bodyName?.hashCode() ?: 0)) * 31
        result = (result + (email?.hashCode() ?: 0)) * 31
        result = (result + (firstName?.hashCode() ?: 0)) * 31
        result = (result + gender) * 31
        result = (result + (height?.hashCode() ?: 0)) * 31
        result = (result + (lastName?.hashCode() ?: 0)) * 31
        // distance, bearing, isBlocked and conversationId are vars, so changing them changes the
        // hash of a user already stored in a hash-based collection.
        result = (result + (distance?.hashCode() ?: 0)) * 31
        result = (result + (bearing?.hashCode() ?: 0)) * 31
        result = (result + (latitude?.hashCode() ?: 0)) * 31
        result = (result + (longitude?.hashCode() ?: 0)) * 31
        result = (result + (conversationId?.hashCode() ?: 0)) * 31
        result = (result + (placeId?.hashCode() ?: 0)) * 31
        result = (result + (city?.hashCode() ?: 0)) * 31
        result = (result + (country?.hashCode() ?: 0)) * 31
        result = (result + registrationType.hashCode()) * 31
        result = (result + status) * 31
        result = (result + partnerChatStatus.hashCode()) * 31
        result = (result + isBlocked.hashCode()) * 31
        result = (result + isRated.hashCode()) * 31
        result = (result + (conversationId?.hashCode() ?: 0)) * 31
        result = (result + profileFiles.hashCode()) * 31
        result = (result + (subscriptions?.hashCode() ?: 0)) * 31
        result = (result + tags.hashCode()) * 31
        // The last field is added without a trailing multiply.
        return result + (searchModel?.hashCode() ?: 0)
    }
}
