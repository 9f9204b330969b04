/*
 * Builds chat parameters from the current user and an opponent, copying the opponent's
 * conversation id and a short profile; a null conversationId throws at the !! check.
 */
@file:JvmName("GetChatDataModelKt")

package de.selreria.app.domain.models.dataModels

import de.selreria.app.domain.models.entities.UserModel

import app.ui.getMainThumbUrl

fun toGetChatDataModel(currentUser: UserModel, opponent: UserModel): GetChatDataModel {
    return GetChatDataModel(
        conversationId = opponent.conversationId!!,
        userId = currentUser.id,
        opponentModel = ShortUserModel(opponent.id, opponent.userName, opponent.age, opponent.profileFiles.getMainThumbUrl()),
    )
}
