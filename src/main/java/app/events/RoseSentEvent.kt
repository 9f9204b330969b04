package app.events

/**
 * EventBus event posted once a rose has been sent from the send-rose dialog; it carries no payload.
 */
object RoseSentEvent
