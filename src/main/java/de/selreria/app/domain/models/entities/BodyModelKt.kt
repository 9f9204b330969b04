@file:JvmName("BodyModelKt")

package de.selreria.app.domain.models.entities

internal fun List<BodyModel>.getBodyName(userModel: UserModel): String? {
    // A user without a body id is matched against body id 1
    return getBodyName(userModel.bodyId ?: 1)
}

/**
 * Returns null when no body has this id, and the first match wins.
 */
internal fun List<BodyModel>.getBodyName(id: Int): String? {
    return this.firstOrNull { body ->
        body.id == id
    }?.name
}
