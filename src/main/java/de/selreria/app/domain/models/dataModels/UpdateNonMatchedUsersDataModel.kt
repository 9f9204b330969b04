/*
 * Carries a batch of users and whether it is a reload, which defaults to false.
 */
package de.selreria.app.domain.models.dataModels

import de.selreria.app.domain.models.entities.UserModel

data class UpdateNonMatchedUsersDataModel(val users: List<UserModel>, val isReload: Boolean = false)
