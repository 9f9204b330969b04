package app.events

/**
 * EventBus event posted when the gifts dialog closes after a super like was sent.
 */
object DialogDismissEvent
