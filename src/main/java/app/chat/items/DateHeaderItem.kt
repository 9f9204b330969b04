/*
 * Binds a date header that reads as a localized today or yesterday label, or otherwise as a
 * dd/MM/yyyy date. Calendar days are compared against the device clock at bind time.
 */
package app.chat.items

import app.adapter.ItemDiffCallback
import app.adapter.ItemViewHolder
import app.chat.base.DateItem
import app.chat.holders.DateHeaderViewHolder
import app.ui.formatDate
import app.ui.isSameDay
import de.selreria.app.R
import java.util.Calendar
import java.util.Date

class DateHeaderItem
constructor(date: Date) : DateItem<ItemViewHolder>(date) {

    override fun bind(holder: ItemViewHolder) {
        holder as DateHeaderViewHolder
        holder.dateText.text = getReadableDate(holder)
    }

    private fun getReadableDate(holder: DateHeaderViewHolder): String {
        // Throws if the header's date is null.
        val date = date!!
        val context = holder.itemView.context
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance()
        // Subtracting one DAY_OF_YEAR rolls across month and year ends, so on the first of a month
        // yesterday is the previous month's last day.
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        val target = Calendar.getInstance()
        target.time = date
        return when {
            isSameDay(today, target) -> context.getString(R.string.chat_screen_header_today)
            isSameDay(yesterday, target) -> context.getString(R.string.chat_screen_header_yesterday)
            else -> date.formatDate("dd/MM/yyyy")
        }
    }

    override fun isSameContent(other: ItemDiffCallback<*>): Boolean {
        return date == (other as DateItem<*>).date
    }

    override fun isSameItem(other: ItemDiffCallback<*>): Boolean {
        // Always true, so any two headers count as the same item and only the date check in
        // isSameContent tells them apart.
        return true
    }

    override fun compareOrder(other: ItemDiffCallback<*>): Int {
        return -super.compareOrder(other)
    }
}
