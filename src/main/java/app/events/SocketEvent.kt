/*
 * Event bundling an Int type code, an untyped nullable value and an active flag.
 */
package app.events

data class SocketEvent(val type: Int,
                   val value: Any?,
                   val isActive: Boolean)
