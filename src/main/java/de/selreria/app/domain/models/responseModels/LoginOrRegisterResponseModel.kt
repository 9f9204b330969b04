/*
 * Holds a login or register reply read with Gson, where the strings default to empty and both user
 * models to null.
 */
package de.selreria.app.domain.models.responseModels

import de.selreria.app.domain.models.entities.UserModel
import com.google.gson.annotations.SerializedName as b_2

data class LoginOrRegisterResponseModel(
    @b_2("access_token")     val accessToken: String = "",
    @b_2("refresh_token")    val refreshToken: String = "",
    @b_2("file_storage_url") val fileStorageUrl: String = "",
    @b_2("user")             val userModel: UserModel? = null,

    @b_2("registerModel") val registerModel: UserModel? = null,
    @b_2("rate_time_value") val rateTimeValue: Int
) {
    /**
     * A reply counts as a new user only when registerModel is present, whatever userModel holds.
     */
    fun isNewUser() = registerModel != null
}
