/*
 * Binds one chat message to an AdminMessageHolder, showing either its text with tappable links or
 * an image attachment, each with an HH:mm time. bind branches on contentType and clears the other
 * branch's views, since a reused holder can keep old content. List diffing uses the three
 * overrides below, with the ordering reversed from the base class.
 */
package app.chat2

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import app.adapter.ItemDiffCallback
import app.adapter.ItemViewHolder
import app.chat.holders.AdminMessageHolder
import app.chat.items.BaseMessageItem
import app.ui.ClickableUrlSpan
import app.ui.formatDate
import app.ui.loadLocalImage
import de.selreria.app.domain.models.entities.MessageModel
import java.util.Locale

/**
 * callback is handed to every ClickableUrlSpan built in bind, so it receives link taps.
 */
class MessageItem(
  messageModel: MessageModel,
  var callback: (String) -> Unit
) : BaseMessageItem<ItemViewHolder>(messageModel) {

  override fun bind(holder: ItemViewHolder) {
    // The cast has no check, so the holder passed in must be an AdminMessageHolder.
    with(holder as AdminMessageHolder) {
      // 0 selects the text layout, and any other value shows the attachment.
      if (message.contentType == 0) {
        attachContent.visibility = View.GONE
        ivAttach.background = null
        tvAttachTime.text = null

        messageContent.visibility = View.VISIBLE
        tvMessage.apply {
          val text = message.message ?: ""
          val spannableString = SpannableString(text)
          // Every WEB_URL match gets its own span. A null message becomes empty text, so no spans
          // are set.
          val matcher = Patterns.WEB_URL.matcher(spannableString)
          while (matcher.find()) {
            val url = spannableString.toString().substring(matcher.start(), matcher.end())
            val click = ClickableUrlSpan(callback, url, text)
            spannableString.setSpan(click, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
          setText(spannableString)
          // Without LinkMovementMethod, taps do not reach the spans.
          movementMethod = LinkMovementMethod.getInstance()
        }
        tvTime.text = message.createdAt.formatDate("HH:mm").uppercase(
          Locale.getDefault()
        )
      } else {
        messageContent.visibility = View.GONE
        tvMessage.text = null
        tvTime.text = null

        attachContent.visibility = View.VISIBLE

        with(ivAttach) {
          loadLocalImage(getThumbFileUrl())
        }
        tvAttachTime.text = message.createdAt.formatDate("HH:mm").uppercase(Locale.getDefault())
      }
    }
  }

  override fun compareOrder(other: ItemDiffCallback<*>): Int {
    // Negating the base result reverses BaseMessageItem's order.
    return -super.compareOrder(other)
  }

  override fun isSameItem(other: ItemDiffCallback<*>): Boolean {
    val model = (other as MessageItem).message
    return message == model
  }

  override fun isSameContent(other: ItemDiffCallback<*>): Boolean {
    // Matches on the message id alone.
    return other is MessageItem && message.id == other.message.id
  }
}
