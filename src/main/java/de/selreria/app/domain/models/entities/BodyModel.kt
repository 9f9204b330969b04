/*
 * Room entity that maps each body id to its name in the bodies table.
 */
package de.selreria.app.domain.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bodies")
data class BodyModel(
    @PrimaryKey
    val id: Int,
    val name: String,
)
