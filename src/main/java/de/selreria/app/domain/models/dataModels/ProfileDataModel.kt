/*
 * Pairs a drawable icon and title with an optional second drawable.
 */
package de.selreria.app.domain.models.dataModels

import androidx.annotation.DrawableRes

data class ProfileDataModel(
    @DrawableRes val icon: Int,
    val title: String,
    @DrawableRes val actionIcon: Int? = null
)
