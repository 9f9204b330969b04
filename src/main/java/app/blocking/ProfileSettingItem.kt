/*
 * Renders one profile settings row in a FastAdapter list. The view holder copies the model's icon,
 * title and optional action icon into a recycled row, and clears all three again when the row is
 * recycled.
 */
package app.blocking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.ProfileDataModel
import kotlinx.android.synthetic.main.item_profile_setting.view.*

class ProfileSettingItem(val model: ProfileDataModel) : AbstractItem<RecyclerView.ViewHolder>() {

    override fun getViewHolder(v: View): RecyclerView.ViewHolder {
        return ProfileSettingViewHolder(v)
    }

    // This is a distinct view type id, so FastAdapter only hands this row's views to items of the
    // same kind.
    override val type: Int
        get() = R.id.fastadapter_profile_setting_item_id

    override val layoutRes: Int
        get() = R.layout.item_profile_setting

    class ProfileSettingViewHolder(val rootView: View) : FastAdapter.ViewHolder<ProfileSettingItem>(rootView) {

        override fun bindView(item: ProfileSettingItem, payloads: List<Any>) {
            val model = item.model

            rootView.ivIcon.setImageResource(model.icon)
            rootView.tvTitle.setText(model.title)
            // With no action icon the image view is left untouched here. It shows nothing only
            // because unbindView nulls it, so keep that reset if unbind changes.
            model.actionIcon?.let {
                rootView.ivActionIcon.setImageResource(it)
            }
        }

        override fun unbindView(item: ProfileSettingItem) {
            rootView.ivIcon.setImageDrawable(null)
            rootView.tvTitle.setText(null)
            rootView.ivActionIcon.setImageDrawable(null)
        }
    }

}
