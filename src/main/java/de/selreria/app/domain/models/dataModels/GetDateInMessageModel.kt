package de.selreria.app.domain.models.dataModels

import java.util.Date

/** The creation time of one stored message. */
class GetDateInMessageModel {
    @JvmField
    var createdAt: Date? = null
}
