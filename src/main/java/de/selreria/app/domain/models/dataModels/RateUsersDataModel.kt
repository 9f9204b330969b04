/*
 * Wraps a list of user rating entries in one value.
 */
package de.selreria.app.domain.models.dataModels

import de.selreria.app.domain.models.entities.UserRatingModel

data class RateUsersDataModel(val rates: List<UserRatingModel>)
