/*
 * Shows a match's user in the base dashboard row: the profile thumbnail, an online indicator keyed
 * by the user id, and the user name. bindView fills those three views from matchModel.userModel,
 * and unbindView clears the image and name. It uses the same layout and view type id as
 * RatingItem.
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
import de.selreria.app.domain.models.entities.MatchModel
import kotlinx.android.synthetic.main.item_dashboard_base.view.*

class MatchItem(val matchModel: MatchModel) : AbstractItem<RecyclerView.ViewHolder>() {
	override val type: Int get() = R.id.fastadapter_dashboard_base_item_id
	override val layoutRes: Int get() = R.layout.item_dashboard_base
	override fun getViewHolder(v: View): RecyclerView.ViewHolder = MatchViewHolder(v)
	
	class MatchViewHolder(val view: View) : FastAdapter.ViewHolder<MatchItem>(view) {
		override fun bindView(item: MatchItem, payloads: List<Any>) {
			val userModel = item.matchModel.userModel
			// Avatar
			view.ivAvatar.loadLocalImage(userModel.profileFiles.getMainThumbUrl())
			// Online Status
			view.onlineStatusView.userId = userModel.id
			// Name
			view.tvUserName.text = userModel.userName
		}
		
		// Clearing the image here keeps a recycled row from showing the previous user's avatar
		// while the next one loads.
		override fun unbindView(item: MatchItem) {
			view.ivAvatar.clearImage()
			view.tvUserName.text = null
		}
	}
}
