/*
 * Event carrying the onlineUsers list of Int values; equality compares the list.
 */
package app.events

data class OnlineStatusEvent(val onlineUsers: List<Int>)
