/*
 * Binds one ConversationModel into the dashboard chat row for a FastAdapter list. The item
 * supplies the view type id and the layout, and it creates a ConversationViewHolder. That holder's
 * bindView fills in the avatar, the name, the online indicator, the font weight and a preview of
 * the latest message. Its unbindView clears the image and texts before the row is reused.
 */
package app.blocking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.clearImage
import app.ui.getMainThumbUrl
import app.ui.loadLocalImage
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.domain.models.entities.ConversationModel
import kotlinx.android.synthetic.main.item_dashboard_chat.view.*

class ConversationItem(val conversationModel: ConversationModel) : AbstractItem<RecyclerView.ViewHolder>() {
	override val type: Int get() = R.id.fastadapter_dashboard_chat_item_id
	override val layoutRes: Int get() = R.layout.item_dashboard_chat
	override fun getViewHolder(v: View): RecyclerView.ViewHolder = ConversationViewHolder(v)
	
	class ConversationViewHolder(val view: View) : FastAdapter.ViewHolder<ConversationItem>(view) {
		override fun bindView(item: ConversationItem, payloads: List<Any>) {
			val opponent = item.conversationModel.opponent
			// The !! means bindView requires every conversation to have a latest message, and it
			// throws a NullPointerException when it is null.
			val message = item.conversationModel.latestMessage!!
			// Avatar
			view.ivAvatar.loadLocalImage(opponent.profileFiles.getMainThumbUrl())
			// Online Status
			view.onlineStatusView.userId = opponent.id
			// Name
			view.tvUserName.text = opponent.userName
			// For admin conversations, the name comes from a chat data model built from a copy
			// whose userId is set to the opponent's id, and the online indicator is hidden.
			if (item.conversationModel.isAdminConversation) {
				val chatDataModel = item.conversationModel.copy(userId = opponent.id).toGetChatDataModel()
				view.tvUserName.text = chatDataModel.opponentModel.userName
				// Online Status
				view.onlineStatusView.visibility = View.GONE
			} else {
				view.tvUserName.text = opponent.userName
				// Visibility is set again in this branch because a recycled row may still have the
				// indicator hidden from an earlier admin conversation.
				view.onlineStatusView.visibility = View.VISIBLE
				view.onlineStatusView.userId = opponent.id
			}
			// Bold text only while the conversation is marked as unseen
			if (item.conversationModel.seen == 0) {
				setFont(view, R.font.open_sans_bold, view.tvUserName)
				setFont(view, R.font.open_sans_bold, view.tvAttachImage)
				setFont(view, R.font.open_sans_bold, view.tvDesc)
			} else {
				// The regular font is applied explicitly so that a recycled row that was bold does
				// not stay bold.
				setFont(view, R.font.open_sans_regular, view.tvUserName)
				setFont(view, R.font.open_sans_regular, view.tvAttachImage)
				setFont(view, R.font.open_sans_regular, view.tvDesc)
			}
			
			// Content (Description or Attachment)
			if (message.contentType == 0) {
				// Only contentType 0 shows the text preview, and any other value shows the
				// attachment group instead.
				view.groupAttachment.visibility = View.GONE
				view.tvDesc.visibility = View.VISIBLE
				view.tvDesc.text = message.message
			} else {
				view.groupAttachment.visibility = View.VISIBLE
				view.tvDesc.visibility = View.GONE
				// The hidden description is emptied so it holds no stale message from a previous
				// binding.
				view.tvDesc.text = null
			}
		}
		
		// Visibility and fonts are not reset here because bindView sets both on every bind.
		override fun unbindView(item: ConversationItem) {
			view.ivAvatar.clearImage()
			view.tvUserName.text = null
			view.tvDesc.text = null
		}
	}
}
