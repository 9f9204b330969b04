/*
 * Pairs an optional file list with a current position that defaults to -1.
 */
package de.selreria.app.domain.models.dataModels

import de.selreria.app.domain.models.entities.FileModel

data class ShowFilesDataModel(val currentPosition: Int = -1, val files: List<FileModel>?)
