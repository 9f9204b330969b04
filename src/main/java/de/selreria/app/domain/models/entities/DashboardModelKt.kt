/*
 * Gathers every user id referenced by a dashboard into one deduplicated list.
 */
@file:JvmName("DashboardModelKt")

package de.selreria.app.domain.models.entities

/**
 * distinct keeps first occurrences, so likes [3,5], gifts [5] and matches [7] give [3,5,7].
 */
fun DashboardModel.getUserIds(): List<Int> {
    return (likes.map { rating ->
        rating.userModel.id
    } + gifts.map { rating ->
        rating.userModel.id
    } + conversations.map { conversation ->
        conversation.opponent.id
    } + matches.map { match ->
        match.userModel.id
    }).distinct()
}
