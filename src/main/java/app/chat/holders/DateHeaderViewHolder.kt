package app.chat.holders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.ItemViewHolder
import de.selreria.app.R

/**
 * Holder of item_chat_date: the day header between chat messages.
 */
class DateHeaderViewHolder(view: View) : ItemViewHolder(view) {
    val dateText: AppCompatTextView = view.findViewById(R.id.dateText)
}
