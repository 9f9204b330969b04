/*
 * Data-free UiEvent singleton; every reference is the same instance.
 */
package app.events

object PlainEvent : UiEvent()
