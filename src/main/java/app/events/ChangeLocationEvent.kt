/*
 * Immutable event carrying a selected PlaceDataModel, which may be null.
 */
package app.events

import de.selreria.app.domain.models.dataModels.PlaceDataModel

data class ChangeLocationEvent(val selectedPlace: PlaceDataModel?)
