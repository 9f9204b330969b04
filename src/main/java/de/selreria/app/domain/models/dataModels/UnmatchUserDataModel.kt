/*
 * Carries the id of the user to unmatch, which Gson serializes as user_id.
 */
package de.selreria.app.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class UnmatchUserDataModel(@SerializedName("user_id") val userId: Int)
