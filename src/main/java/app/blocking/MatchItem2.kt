/*
 * Turns one MatchModel into a FastAdapter row that shows the matched user's avatar, name and
 * online status. bindView fills the row from match.userModel, and unbindView clears the avatar and
 * the name when FastAdapter recycles the row.
 */
package app.blocking

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.ui.clearImage
import app.ui.getMainThumbUrl
import app.ui.loadLocalImage
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.domain.models.entities.MatchModel
import de.selreria.app.other.custom.views.OnlineStatusView

class MatchItem2(val match: MatchModel) : AbstractItem<MatchItem2.MatchViewHolder>() {

    override fun getViewHolder(v: View): MatchViewHolder {
        return MatchViewHolder(view = v)
    }

    override val type: Int
        get() = R.id.fastadapter_list_base_item_id

    override val layoutRes: Int
        get() = R.layout.item_list_match

    class MatchViewHolder(val view: View) : FastAdapter.ViewHolder<MatchItem2>(view) {

        override fun bindView(item: MatchItem2, payloads: List<Any>) {
            val userModel = item.match.userModel
            itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar).loadLocalImage(userModel.profileFiles.getMainThumbUrl())
            // The online indicator gets the user's id on every bind, which replaces any id left
            // from a previous row.
            itemView.findViewById<OnlineStatusView>(R.id.onlineStatusView).userId = userModel.id
            itemView.findViewById<AppCompatTextView>(R.id.tvUserName).text = userModel.userName
            // A seen value of 0 renders the name bold and any other value renders it regular. The
            // typeface is set on every bind, so recycled rows don't keep the last one.
            itemView.findViewById<AppCompatTextView>(R.id.tvUserName).typeface = when (item.match.seen) {
                0 -> ResourcesCompat.getFont(itemView.context, R.font.open_sans_bold)
                else -> ResourcesCompat.getFont(itemView.context, R.font.open_sans_regular)
            }
        }

        /**
         * Typeface and the status id are not reset here, because the next bindView overwrites
         * them.
         */
        override fun unbindView(item: MatchItem2) {
            itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar).clearImage()
            itemView.findViewById<AppCompatTextView>(R.id.tvUserName).text = null
        }
    }

}
