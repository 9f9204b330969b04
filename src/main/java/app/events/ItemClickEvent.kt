package app.events

/**
 * A click on a chat list row (or on a view inside it): the adapter position at click time, the
 * item at that position and the row's holder.
 */
class ItemClickEvent<T, VH>(
    @JvmField val position: Int,
    @JvmField val item: T,
    @JvmField val holder: VH
)
