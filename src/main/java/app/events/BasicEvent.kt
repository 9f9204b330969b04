/*
 * Singleton UiEvent with no data; matching on the object itself identifies it.
 */
package app.events

object BasicEvent : UiEvent()
