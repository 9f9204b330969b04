/*
 * Describes one premium feature row with an icon, a title, a counter text, an optional shopping
 * icon and an optional status line. premiumType picks both the icon and the title. amount,
 * shopping and status are mutable, so a caller can update an existing item and have the adapter
 * rebind it. bindView maps these fields onto the views, and unbindView blanks the icon and the two
 * main texts.
 */
package app.blocking

import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.other.custom.views.RoundShadedImageView

/**
 * premiumType is read only in bindView, where the values 1 to 6 each select a fixed icon and title
 * pair.
 */
class PremiumItem(
    val premiumType: Int,
    var amount: String,
    var shopping: Boolean,
    var status: String? = null
) : AbstractItem<PremiumItem.PremiumViewHolder>() {

    /** Sets amount; its JVM name stays apart from the property's own setter. */
    @JvmName("updateAmount")
    fun setAmount(amount: String) {
        // Only the field changes, and the row shows the new value after the adapter rebinds this
        // item.
        this.amount = amount
    }

    override fun getViewHolder(v: View): PremiumViewHolder {
        return PremiumViewHolder(view = v)
    }

    override val type: Int
        get() = R.id.fastadapter_premium_item_id

    override val layoutRes: Int
        get() = R.layout.item_premium

    class PremiumViewHolder(val view: View) : FastAdapter.ViewHolder<PremiumItem>(view) {

        override fun bindView(item: PremiumItem, payloads: List<Any>) {
            // Types 1 to 6 map in order to the chat, location, like, superlike, premium and rose
            // icons.
            itemView.findViewById<RoundShadedImageView>(R.id.ivPremiumItemIcon).setImageResource(
                when (item.premiumType) {
                    1 -> R.drawable.ic_chat
                    2 -> R.drawable.ic_location
                    3 -> R.drawable.ic_like
                    4 -> R.drawable.ic_superlike
                    5 -> R.drawable.ic_premium_round
                    6 -> R.drawable.ic_rose
                    else -> -1
                }
            )
            // The title uses the same numbering, and an unknown type falls back to the chats
            // title. For example, type 7 shows premium_info_chats.
            itemView.findViewById<AppCompatTextView>(R.id.tvPremiumItemTitle).setText(
                when (item.premiumType) {
                    1 -> R.string.premium_info_chats
                    2 -> R.string.premium_info_location
                    3 -> R.string.premium_info_who_like_me
                    4 -> R.string.premium_info_superlikes
                    5 -> R.string.premium_info_premium
                    6 -> R.string.gifts_rose_title
                    else -> R.string.premium_info_chats
                }
            )
            itemView.findViewById<AppCompatTextView>(R.id.tvPremiumItemCounter).text = item.amount
            // Type 1 ORs the underline bit into the existing paint flags, so the other flags
            // already on the counter stay set.
            if (item.premiumType == 1) {
                itemView.findViewById<AppCompatTextView>(R.id.tvPremiumItemCounter).paintFlags = (
                    itemView.findViewById<AppCompatTextView>(R.id.tvPremiumItemCounter).paintFlags
                        or Paint.UNDERLINE_TEXT_FLAG
                    )
            }
            // Visibility is set in both cases, so a recycled row never keeps another item's
            // shopping icon.
            itemView.findViewById<AppCompatImageView>(R.id.ivShopping).visibility = when {
                item.shopping -> View.VISIBLE
                else -> View.GONE
            }
            // The status line is shown only when status is non-null. The text is assigned
            // afterwards in either case, so null also clears any old text.
            itemView.findViewById<AppCompatTextView>(R.id.tvPremiumItemStatus).visibility = when {
                item.status != null -> View.VISIBLE
                else -> View.GONE
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvPremiumItemStatus).text = item.status
        }

        override fun unbindView(item: PremiumItem) {
            // A transparent color resource blanks the icon until the next bind sets a real
            // drawable.
            itemView.findViewById<RoundShadedImageView>(R.id.ivPremiumItemIcon)
                .setImageResource(android.R.color.transparent)
            itemView.findViewById<AppCompatTextView>(R.id.tvPremiumItemTitle).text = null
            itemView.findViewById<AppCompatTextView>(R.id.tvPremiumItemCounter).text = null
        }
    }

}
