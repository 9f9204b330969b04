/*
 * Shows one conversation in a FastAdapter list. The row has the opponent's avatar, name and
 * online-status view, and a count of the days left before the conversation expires. The day label
 * uses one of three format strings from the days array, picked by the count's last digits.
 */
package app.blocking

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.domain.models.entities.ConversationModel
import kotlinx.android.synthetic.main.item_chatting_option.view.*
import app.ui.clearImage
import app.ui.getMainThumbUrl
import app.ui.loadLocalImage

class RentaRixItem(
    val conversationModel: ConversationModel
) : AbstractItem<RentaRixItem.RentaRixViewHolder>() {
    class RentaRixViewHolder(val view: View) : FastAdapter.ViewHolder<RentaRixItem>(view) {
        override fun bindView(item: RentaRixItem, payloads: List<Any>) {
            val user = item.conversationModel.opponent

            view.ivAvatar.loadLocalImage(user.profileFiles.getMainThumbUrl())
            view.tvUserName.text = user.userName
            view.onlineStatusView.visibility = View.VISIBLE
            view.onlineStatusView.userId = user.id
            // A null expiration count is shown as 0, which falls into the third form.
            val days = item.conversationModel.daysBeforeExpiration ?: 0
            val dayLeft = view.tvDayLeft
            val context = view.context
            val daysFormat = context.resources.getStringArray(R.array.days)
            // choose the plural form matching the day count
            dayLeft.text = String.format(
                when {
                    // The 11..19 check comes first so that 11–14 do not take the forms for 1 or
                    // 2–4. For example, 12 gives index 2, 21 gives index 0, 23 gives index 1 and
                    // 25 gives index 2.
                    days % 100 in 11..19 -> daysFormat[2]
                    days % 10 == 1 -> daysFormat[0]
                    days % 10 in 2..4 -> daysFormat[1]
                    else -> daysFormat[2]
                },
                days
            )
        }

        /**
         * Only the avatar and name are cleared here. The day text and the online-status user id
         * are overwritten on every bind.
         */
        override fun unbindView(item: RentaRixItem) {
            view.ivAvatar.clearImage()
            view.tvUserName.text = null
        }
    }


    override val type: Int
        get() = R.id.fastadapter_chatting_option_item_id

    override val layoutRes: Int
        get() = R.layout.item_chatting_option

    override fun getViewHolder(v: View): RentaRixViewHolder = RentaRixViewHolder(v)
}
