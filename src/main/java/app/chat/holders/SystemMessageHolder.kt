/*
 * Keeps the title, text and time views of one system message row, found by id once at
 * construction; a layout missing any of them fails there.
 */
package app.chat.holders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.ItemViewHolder
import de.selreria.app.R

/**
 * Holder of item_chat_left_system_message: a titled system message.
 */
class SystemMessageHolder(view: View) : ItemViewHolder(view) {
    val title: AppCompatTextView = view.findViewById(R.id.title)
    val messageText: AppCompatTextView = view.findViewById(R.id.messageText)
    val time: AppCompatTextView = view.findViewById(R.id.time)
}
