/*
 * Carries optional user id, reason id and description, each defaulting to null.
 */
package de.selreria.app.domain.models.dataModels

data class ReportUserDataModel(
    val userId: Int? = null,
    val reasonId: Int? = null,
    val description: String? = null
)
