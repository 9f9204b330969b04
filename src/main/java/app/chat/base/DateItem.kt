/*
 * Base for list items ordered by date; compareOrder returns the sign of Date.compareTo between the
 * two dates, and the cast throws ClassCastException for a non-DateItem.
 */
package app.chat.base

import app.adapter.ItemDiffCallback
import app.adapter.ItemViewHolder
import java.util.Date

abstract class DateItem<vh: ItemViewHolder>(val date: Date) : ItemDiffCallback<vh>() {

    override fun compareOrder(other: ItemDiffCallback<*>): Int {
        return date.compareTo((other as DateItem<*>).date)
    }

}
