package de.selreria.app.domain.models.entities

/**
 * One id per rating, in list order; duplicates are kept and an empty list gives an empty list.
 */
fun List<RatingModel>.getUserIds(): List<Int> = map { it.userModel.id }
