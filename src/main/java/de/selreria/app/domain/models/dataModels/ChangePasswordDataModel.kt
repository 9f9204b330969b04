/*
 * Request body for a password change. Gson writes the current and repeated password fields under
 * snake_case keys.
 */
package de.selreria.app.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class ChangePasswordDataModel(
	@SerializedName("current_password")
	val currentPassword: String,
	val password: String,
	@SerializedName("password_confirmation")
	val repeatPassword: String
)
