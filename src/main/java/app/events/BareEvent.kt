/*
 * Stateless singleton UiEvent, told apart from the others only by identity.
 */
package app.events

object BareEvent : UiEvent()
