/*
 * Shows a rated user in the base dashboard row. When the rating reports isBlurred, the thumbnail
 * is loaded through an image processor with a blur radius and the name is highlighted. Otherwise
 * the thumbnail loads plainly and the highlight is off. unbindView clears the image and name and
 * turns the highlight off before reuse.
 */
package app.blocking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.clearImage
import app.ui.getMainThumbUrl
import app.ui.loadImageWithProcessor
import app.ui.loadLocalImage
import app.ui.setTextHighlight
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.domain.models.entities.RatingModel
import kotlinx.android.synthetic.main.item_dashboard_base.view.*

class RatingItem(val ratingModel: RatingModel) : AbstractItem<RecyclerView.ViewHolder>() {
	override val type: Int get() = R.id.fastadapter_dashboard_base_item_id
	override val layoutRes: Int get() = R.layout.item_dashboard_base
	override fun getViewHolder(v: View): RecyclerView.ViewHolder = RatingViewHolder(v)
	
	class RatingViewHolder(val view: View) : FastAdapter.ViewHolder<RatingItem>(view) {
		override fun bindView(item: RatingItem, payloads: List<Any>) {
			val userModel = item.ratingModel.userModel
			// Online Status
			view.onlineStatusView.userId = userModel.id
			// Name
			view.tvUserName.text = userModel.userName
			// Avatar
			if (item.ratingModel.isBlurred()) {
				// A blur radius of 30 is passed to the processor-based loader, which handles the
				// blurring.
				view.ivAvatar.loadImageWithProcessor(userModel.profileFiles.getMainThumbUrl(), blurRadius = 30)
			} else {
				view.ivAvatar.loadLocalImage(userModel.profileFiles.getMainThumbUrl())
			}
			// The highlight is set from isBlurred on every bind, in both directions, so it always
			// matches the current rating.
			view.tvUserName.setTextHighlight(item.ratingModel.isBlurred())
		}
		
		override fun unbindView(item: RatingItem) {
			view.ivAvatar.clearImage()
			// Resetting the highlight keeps it from carrying over to a recycled row showing an
			// unblurred rating.
			view.tvUserName.setTextHighlight(false)
			view.tvUserName.text = null
		}
	}
}
