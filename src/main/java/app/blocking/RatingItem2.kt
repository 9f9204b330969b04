/*
 * Shows one RatingModel as a list row with the rater's avatar, name and online status, plus a gift
 * icon for some rating values. When the rating is blurred, the avatar loads through a processing
 * loader and the name is highlighted. unbindView removes both of these, so a recycled row starts
 * plain. RatingEventHook attaches clicks to the avatar and the row container of each
 * RatingViewHolder. It forwards the item's RatingModel to one of the two callbacks the caller
 * supplies.
 */
package app.blocking

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.clearImage
import app.ui.getMainThumbUrl
import app.ui.loadImageWithProcessor
import app.ui.loadLocalImage
import app.ui.setTextHighlight
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import de.selreria.app.R
import de.selreria.app.domain.models.entities.RatingModel
import de.selreria.app.other.custom.views.OnlineStatusView

class RatingItem2(val rating: RatingModel) : AbstractItem<RatingItem2.RatingViewHolder>() {

    override fun getViewHolder(v: View): RatingViewHolder {
        return RatingViewHolder(view = v)
    }

    override val type: Int
        get() = R.id.fastadapter_list_base_item_id

    override val layoutRes: Int
        get() = R.layout.item_list_rating

    class RatingViewHolder(val view: View) : FastAdapter.ViewHolder<RatingItem2>(view) {

        override fun bindView(item: RatingItem2, payloads: List<Any>) {
            val userModel = item.rating.userModel
            itemView.findViewById<OnlineStatusView>(R.id.onlineStatusView).userId = userModel.id
            itemView.findViewById<AppCompatTextView>(R.id.tvUserName).text = userModel.userName
            // A seen value of 0 renders the name bold and any other value renders it regular. It
            // is set on every bind because recycled views keep the last typeface.
            itemView.findViewById<AppCompatTextView>(R.id.tvUserName).typeface = when (item.rating.seen) {
                0 -> ResourcesCompat.getFont(itemView.context, R.font.open_sans_bold)
                else -> ResourcesCompat.getFont(itemView.context, R.font.open_sans_regular)
            }
            // Values 2, 3 and 4 show the gift icon: the superlike gift, the rose and the logo box
            // respectively. Value 1 hides it.
            when (item.rating.value) {
                3, 2, 4 -> {
                    itemView.findViewById<AppCompatImageView>(R.id.ivGift).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.ivGift).setImageResource(
                        when (item.rating.value) {
                            3 -> {
                                R.drawable.ic_gift_rose
                            }
                            2 -> {
                                R.drawable.ic_gift_superlike
                            }
                            4 -> {
                                R.drawable.yougiver_logo_box
                            }
                            else -> {
                                R.drawable.ic_gift_rose
                            }
                        }
                    )
                }
                1 -> {
                    itemView.findViewById<AppCompatImageView>(R.id.ivGift).visibility = View.GONE
                }
            }
            // isBlurred() is evaluated once and drives both the avatar loading and the name
            // highlight, so the two always agree for a row.
            item.rating.isBlurred().let { blurring ->
                itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar).apply {
                    val avatar = userModel.profileFiles.getMainThumbUrl()
                    when {
                        blurring -> {
                            // Blurred ratings load the same thumbnail URL through the processing
                            // loader instead of the plain one.
                            loadImageWithProcessor(avatar, 30)
                        }
                        else -> {
                            loadLocalImage(avatar)
                        }
                    }
                }
                itemView.findViewById<AppCompatTextView>(R.id.tvUserName).setTextHighlight(blurring)
            }
        }

        override fun unbindView(item: RatingItem2) {
            itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar).clearImage()
            // The highlight is turned off here so that a row bound to a blurred rating does not
            // carry it over to an unblurred one.
            itemView.findViewById<AppCompatTextView>(R.id.tvUserName).setTextHighlight(false)
            itemView.findViewById<AppCompatTextView>(R.id.tvUserName).text = null
        }
    }

    class RatingEventHook(val onAvatarClick: (rating: RatingModel) -> Unit,
                          val onItemClick: (rating: RatingModel) -> Unit
    ) : ClickEventHook<RatingItem2>() {
        /**
         * Returns the avatar and the clItem container of each rating holder, and FastAdapter
         * attaches this hook's click listener to both. Any other holder type gets null and no
         * listener.
         */
        override fun onBindMany(holder: RecyclerView.ViewHolder): List<View>? {
            return when (holder) {
                is RatingViewHolder -> {
                    listOf(
                        holder.itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar),
                        holder.itemView.findViewById<ConstraintLayout>(R.id.clItem)
                    )
                }
                else -> null
            }
        }
        /**
         * Dispatches on view id: clItem goes to onItemClick and ivAvatar goes to onAvatarClick.
         * Any other id is ignored.
         */
        override fun onClick(view: View, position: Int, adapter: FastAdapter<RatingItem2>, item: RatingItem2) {
            when (view.id) {
                R.id.clItem -> onItemClick(item.rating)
                R.id.ivAvatar -> onAvatarClick(item.rating)
            }
        }
    }

}
