/*
 * Renders one premium product as a gift card, and bindView picks the image, texts and button
 * styling by matching productId against three known ids. For the rose and superlike products, the
 * title and price field show the owned count when it is nonzero, and otherwise they show the
 * product title and price. The yougiver product instead builds its own state-dependent button
 * background. unbindView clears the four texts so a recycled card starts blank.
 */
package app.blocking

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.ui.styleGradientButton
import app.ui.dpAsPixel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.PremiumItemDataModel
import kotlinx.android.synthetic.main.item_gift.view.*
import app.util.shape.ShapeBuilder as DrawableBuilder

class GiftItem(val premiumItemDataModel: PremiumItemDataModel) : AbstractItem<RecyclerView.ViewHolder>() {
	override val type: Int get() = R.id.fastadapter_gift_item_id
	override val layoutRes: Int get() = R.layout.item_gift
	override fun getViewHolder(v: View): RecyclerView.ViewHolder = GiftViewHolder(v)
	
	class GiftViewHolder(val view: View) : FastAdapter.ViewHolder<GiftItem>(view) {
		override fun bindView(item: GiftItem, payloads: List<Any>) {
			val premiumItem = item.premiumItemDataModel
			// There is no else branch, so any other productId sets nothing, and the card keeps the
			// cleared texts plus whatever image and background it last had.
			when (premiumItem.productId) {
				"de.selreria.app.yougiver" -> {
					view.ivGift.setImageResource(R.drawable.yougiver_logo_box)
					view.tvGiftDesc.setText(R.string.gifts_yougiver_description)
					view.btnSendGift.setText(R.string.gifts_yougiver_send_button)
					view.tvGiftTitle.setText(R.string.gifts_yougiver_title)
					// Gradient background with ripple, translucent black while disabled
					val context = view.btnSendGift.context
					// A single builder is mutated to produce both drawables, so normal must be
					// built before gradientEnabled is switched off and the solid colour is set for
					// the disabled one.
					val builder = DrawableBuilder()
					builder.rectangle()
					builder.setCornerRadius(view.btnSendGift.dpAsPixel(4f))
					builder.attrs.rippleEnabled = true
					builder.attrs.gradientEnabled = true
					builder.applyGradient()
					builder.attrs.gradientStartColor = ContextCompat.getColor(context, R.color.yougiver_gradient_start)
					builder.attrs.gradientEndColor = ContextCompat.getColor(context, R.color.yougiver_gradient_end)
					builder.attrs.rippleColor = ContextCompat.getColor(context, R.color.darkPinkRipple)
					val normal = builder.build()
					builder.attrs.gradientEnabled = false
					// The alpha is 60 out of 255, which makes the disabled background black at
					// roughly 24% opacity.
					builder.setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.black), 60))
					val disabled = builder.build()
					val d = ColorDrawable(0)
					view.btnSendGift.background = StateListDrawable().apply {
						// A StateListDrawable uses the first entry that matches. The not-enabled
						// entry must therefore come before the wildcard, which would otherwise
						// match every state.
						addState(intArrayOf(-android.R.attr.state_enabled), disabled)
						addState(StateSet.WILD_CARD, normal)
					}
				}
				"de.selreria.app.rose" -> {
					view.ivGift.setImageResource(R.drawable.ic_gift_rose)
					view.tvGiftDesc.setText(R.string.gifts_rose_description)
					view.btnSendGift.setText(R.string.gifts_rose_send_button)
					// With a count of 3, the title shows the "you have" text and the price field
					// shows "3". With a count of 0, the field shows the price string instead.
					if (premiumItem.count != 0) {
						view.tvGiftTitle.text = view.context.getString(R.string.gifts_you_have_rose)
						view.tvGiftPrice.text = premiumItem.count.toString()
					} else {
						view.tvGiftTitle.setText(R.string.gifts_rose_title)
						view.tvGiftPrice.text = premiumItem.price
					}
					
					// Rose and superlike share the common gradient button styling, unlike the
					// custom state list built for yougiver.
					view.btnSendGift.styleGradientButton()
				}
				"de.selreria.app.superlike" -> {
					view.ivGift.setImageResource(R.drawable.ic_gift_superlike)
					view.tvGiftDesc.setText(R.string.gifts_superlike_description)
					view.btnSendGift.setText(R.string.gifts_superlike_send_button)
					// This follows the same count-or-price rule as rose, but uses the generic "you
					// have" string.
					if (premiumItem.count != 0) {
						view.tvGiftTitle.text = view.context.getString(R.string.gifts_you_have)
						view.tvGiftPrice.text = premiumItem.count.toString()
					} else {
						view.tvGiftTitle.setText(R.string.gifts_superlike_title)
						view.tvGiftPrice.text = premiumItem.price
					}
					view.btnSendGift.styleGradientButton()
				}
			}
		}
		
		// The image and button background are not cleared here; bindView replaces them only for
		// the three known product ids.
		override fun unbindView(item: GiftItem) {
			view.tvGiftTitle.text = null
			view.tvGiftDesc.text = null
			view.tvGiftPrice.text = null
			view.btnSendGift.text = null
		}
	}
}
