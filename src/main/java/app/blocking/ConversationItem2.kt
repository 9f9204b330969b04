/*
 * Wraps one ConversationModel as a FastAdapter list row. The row shows the opponent's avatar and
 * name, an online indicator for non-admin chats, and either the latest message text or an
 * attachment marker. FastAdapter inflates layoutRes and creates a ConversationViewHolder through
 * getViewHolder. It then calls bindView to fill the row from the item and unbindView when the row
 * is recycled. The companion's DIFF_CONFIG gives a list differ the rules for comparing
 * ConversationModel lists.
 */
package app.blocking

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import app.ui.clearImage
import app.ui.getMainThumbUrl
import app.ui.loadLocalImage
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.other.custom.views.OnlineStatusView

class ConversationItem2(val conversation: ConversationModel) :
    AbstractItem<ConversationItem2.ConversationViewHolder>() {

    /**
     * The holder keeps nothing but its view, so every bindView reads all its data from the item
     * passed in.
     */
    override fun getViewHolder(v: View): ConversationViewHolder {
        return ConversationViewHolder(view = v)
    }

    /**
     * FastAdapter uses this id as the view type, which decides which recycled holders this item
     * may be bound to.
     */
    override val type: Int
        get() = R.id.fastadapter_list_base_item_id

    override val layoutRes: Int
        get() = R.layout.item_list_chat

    class ConversationViewHolder(val view: View) : FastAdapter.ViewHolder<ConversationItem2>(view) {

        override fun bindView(item: ConversationItem2, payloads: List<Any>) {
            // The opponent supplies the avatar, the name and the online-status user id, and
            // latestMessage decides what the message area shows.
            val opponentModel = item.conversation.opponent
            val latestMessage = item.conversation.latestMessage
            val ivAvatar: SimpleDraweeView = itemView.findViewById(R.id.ivAvatar)
            ivAvatar.loadLocalImage(opponentModel.profileFiles.getMainThumbUrl())
            // Both branches set the online indicator's visibility, so a recycled row never keeps
            // the previous conversation's state.
            if (item.conversation.isAdminConversation) {
                // Admin chats take the displayed name from the chat data model
                val model = item.conversation.copy(
                    userId = opponentModel.id
                ).toGetChatDataModel()
                // The model is built from a copy whose userId is the opponent's id, and only its
                // opponentModel.userName is read here.
                itemView.findViewById<AppCompatTextView>(R.id.tvUserName).text = model.opponentModel.userName
                itemView.findViewById<OnlineStatusView>(R.id.onlineStatusView).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvUserName).text = opponentModel.userName
                itemView.findViewById<OnlineStatusView>(R.id.onlineStatusView).visibility = View.VISIBLE
                itemView.findViewById<OnlineStatusView>(R.id.onlineStatusView).userId = opponentModel.id
            }
            when {
                // A seen value of 0 marks an unread conversation and makes all three texts bold,
                // while any other value, such as 1, makes them regular. Both branches set every
                // view, so fonts never leak from a recycled row.
                item.conversation.seen == 0 -> {
                    setFont(itemView, R.font.open_sans_bold, itemView.findViewById<AppCompatTextView>(R.id.tvUserName))
                    setFont(itemView, R.font.open_sans_bold, itemView.findViewById<AppCompatTextView>(R.id.tvAttachImage))
                    setFont(itemView, R.font.open_sans_bold, itemView.findViewById<AppCompatTextView>(R.id.tvMessage))
                }
                else -> {
                    setFont(itemView, R.font.open_sans_regular, itemView.findViewById<AppCompatTextView>(R.id.tvUserName))
                    setFont(itemView, R.font.open_sans_regular, itemView.findViewById<AppCompatTextView>(R.id.tvAttachImage))
                    setFont(itemView, R.font.open_sans_regular, itemView.findViewById<AppCompatTextView>(R.id.tvMessage))
                }
            }

            // contentType 0 shows the message text and hides the attachment group. Any other
            // value, such as 1, shows the group and hides and clears the text. latestMessage is
            // required to be non-null here.
            when (latestMessage!!.contentType) {
                0 -> {
                    itemView.findViewById<Group>(R.id.groupAttachment).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.tvMessage).apply {
                        visibility = View.VISIBLE
                        text = latestMessage.message
                    }
                }
                else -> {
                    itemView.findViewById<Group>(R.id.groupAttachment).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.tvMessage).apply {
                        visibility = View.GONE
                        text = null
                    }
                }
            }

        }

        /**
         * Only the avatar and the two model-derived texts are reset here, because fonts and
         * visibilities are overwritten by the next bindView.
         */
        override fun unbindView(item: ConversationItem2) {
            itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar).clearImage()
            itemView.findViewById<AppCompatTextView>(R.id.tvUserName).text = null
            itemView.findViewById<AppCompatTextView>(R.id.tvMessage).text = null
        }
    }

    companion object {
        /**
         * A matching conversationId means the same row, and full equals() decides whether that row
         * must be rebound. For example, the same id with a changed seen value gives a content
         * change rather than a remove and insert.
         */
        val DIFF_CONFIG = AsyncDifferConfig.Builder<ConversationModel>(object : DiffUtil.ItemCallback<ConversationModel>() {

            override fun areItemsTheSame(oldItem: ConversationModel, newItem: ConversationModel): Boolean {
                return oldItem.conversationId == newItem.conversationId
            }

            override fun areContentsTheSame(oldItem: ConversationModel, newItem: ConversationModel): Boolean {
                return oldItem == newItem
            }
        }).build()

        val EMPTY: ConversationItem2? = null
    }

}
