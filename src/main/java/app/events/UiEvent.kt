/*
 * Sealed root extended by BareEvent, BasicEvent, PlainEvent and SimpleEvent, so a when over it can
 * be exhaustive.
 */
package app.events

sealed class UiEvent
