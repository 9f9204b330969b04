/*
 * Shows a user in a FastAdapter list as an avatar, taken from the profile files' main thumbnail,
 * plus a coloured info line. The view holder fills the recycled row in bindView and clears the
 * avatar and text in unbindView, so a reused row never keeps the previous user.
 */
package app.blocking

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.clearImage
import app.ui.getMainThumbUrl
import app.ui.loadLocalImage
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.domain.models.entities.UserModel
import kotlinx.android.synthetic.main.item_radar_user.view.*

class RadarUserItem(val userModel: UserModel) : AbstractItem<RecyclerView.ViewHolder>() {

    override fun getViewHolder(v: View): RecyclerView.ViewHolder {
        return RadarUserViewHolder(v)
    }

    override val type: Int
        get() = R.id.fastadapter_radar_user_item_id

    override val layoutRes: Int
        get() = R.layout.item_radar_user

    class RadarUserViewHolder(val rootView: View) : FastAdapter.ViewHolder<RadarUserItem>(rootView) {

        override fun bindView(item: RadarUserItem, payloads: List<Any>) {
            val userModel = item.userModel

            // Gender 0 colours the info text strongCyan, and every other value, for example 1,
            // gives colorPrimary.
            val userInfoColor = if (userModel.gender == 0) ContextCompat.getColor(rootView.context, R.color.strongCyan) else ContextCompat.getColor(rootView.context, R.color.colorPrimary)

            rootView.ivAvatar.loadLocalImage(userModel.profileFiles.getMainThumbUrl())
            rootView.tvUserInfo.text = userModel.getUserInfo()
            rootView.tvUserInfo.setTextColor(userInfoColor)
        }

        /**
         * The text colour needs no reset here because bindView always sets it before the row is
         * shown again.
         */
        override fun unbindView(item: RadarUserItem) {
            rootView.ivAvatar.clearImage()
            rootView.tvUserInfo.setText(null)
        }
    }

}
