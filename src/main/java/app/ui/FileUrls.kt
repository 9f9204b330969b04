/*
 * Both helpers take the first file in slot 1, skipping null entries, and return null when there is
 * none.
 */
package app.ui

import de.selreria.app.domain.models.entities.FileModel

fun List<FileModel?>.getMainFileUrl(): String? {
    return firstOrNull { it?.slotIndex == 1 }?.fileUrl
}

fun List<FileModel?>.getMainThumbUrl(): String? {
    return firstOrNull { it?.slotIndex == 1 }?.thumbFileUrl
}
