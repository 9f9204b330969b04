/*
 * Event carrying a single subscriptionId; data-class equality compares that value.
 */
package app.events

data class SubscriptionEvent(val subscriptionId: Int)
