/*
 * Keeps the views of one partner-message row, found by id once when the holder is built; a missing
 * id fails construction. Unlike the sent-message holder it has no alert icon or sending progress
 * bar, only a time label for each part.
 */
package app.chat.holders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.ItemViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R

/**
 * Holder of item_chat_left_message: a message from the chat partner, text or attachment.
 */
class ContentMessageViewHolder(view: View) : ItemViewHolder(view) {
    val messageContent: View = view.findViewById(R.id.messageContent)
    val messageText: AppCompatTextView = view.findViewById(R.id.messageText)
    val messageTime: AppCompatTextView = view.findViewById(R.id.messageTime)
    val attachContent: View = view.findViewById(R.id.attachContent)
    val ivAttach: SimpleDraweeView = view.findViewById(R.id.ivAttach)
    val attachTime: AppCompatTextView = view.findViewById(R.id.attachTime)
}
