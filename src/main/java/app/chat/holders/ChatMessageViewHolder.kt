/*
 * Keeps the views of one sent-message row, found by id once when the holder is built; a layout
 * missing any of these ids fails construction. The text part and the attachment part each have
 * their own time label, alert icon and sending progress bar.
 */
package app.chat.holders

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.ItemViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R

/**
 * Holder of item_chat_right_message: a message the current user sent, text or attachment, with
 * its sending progress and failure alert.
 */
class ChatMessageViewHolder(view: View) : ItemViewHolder(view) {
    val messageContent: View = view.findViewById(R.id.messageContent)
    val textMessage: AppCompatTextView = view.findViewById(R.id.textMessage)
    val textTime: AppCompatTextView = view.findViewById(R.id.textTime)
    /**
     * Paired with pbTextSending, as ivAttachAlert is with pbAttachSending, so a failed or pending
     * send shows on the text part alone.
     */
    val ivTextAlert: AppCompatImageView = view.findViewById(R.id.ivTextAlert)
    val pbTextSending: ProgressBar = view.findViewById(R.id.pbTextSending)
    val attachContent: View = view.findViewById(R.id.attachContent)
    val ivAttach: SimpleDraweeView = view.findViewById(R.id.ivAttach)
    val attachTime: AppCompatTextView = view.findViewById(R.id.attachTime)
    val ivAttachAlert: AppCompatImageView = view.findViewById(R.id.ivAttachAlert)
    val pbAttachSending: ProgressBar = view.findViewById(R.id.pbAttachSending)
}
