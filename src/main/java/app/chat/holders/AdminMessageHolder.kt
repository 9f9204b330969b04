/*
 * Keeps the views of one admin chat row, found by id once when the holder is built, so binding
 * needs no further lookups. The text part and the attachment part each have their own time label;
 * a layout missing any of these ids fails construction.
 */
package app.chat.holders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.ItemViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R

/**
 * Holder of item_admin_chat_message: a message of the admin chat, text or attachment.
 */
class AdminMessageHolder(view: View) : ItemViewHolder(view) {
    val messageContent: View = view.findViewById(R.id.messageContent)
    val tvMessage: AppCompatTextView = view.findViewById(R.id.tvMessage)
    val tvTime: AppCompatTextView = view.findViewById(R.id.tvTime)
    val attachContent: View = view.findViewById(R.id.attachContent)
    val ivAttach: SimpleDraweeView = view.findViewById(R.id.ivAttach)
    val tvAttachTime: AppCompatTextView = view.findViewById(R.id.tvAttachTime)
}
