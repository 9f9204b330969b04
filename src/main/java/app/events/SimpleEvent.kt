/*
 * UiEvent singleton without fields, usable as a branch in an exhaustive when.
 */
package app.events

object SimpleEvent : UiEvent()
