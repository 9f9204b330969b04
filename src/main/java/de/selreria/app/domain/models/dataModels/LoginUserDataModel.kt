/*
 * Carries optional login credentials and tokens; every field defaults to null.
 */
package de.selreria.app.domain.models.dataModels

data class LoginUserDataModel(
    val login: String? = null,
    val password: String? = null,
    val accessToken: String? = null,
    val idToken: String? = null,
)
