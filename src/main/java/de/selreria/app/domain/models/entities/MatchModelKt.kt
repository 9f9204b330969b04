/*
 * Collects each match's user id, keeping list order and any duplicates.
 */
@file:JvmName("MatchModelKt")

package de.selreria.app.domain.models.entities

fun List<MatchModel>.getUserIds() = map { it.userModel.id }
