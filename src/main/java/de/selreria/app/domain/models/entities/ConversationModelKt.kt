/*
 * Extracts the opponent id of each conversation, keeping order and duplicates.
 */
@file:JvmName("ConversationModelKt")

package de.selreria.app.domain.models.entities

internal fun List<ConversationModel>.getUserIds(): List<Int> {
    return map { it.opponent.id }
}
