/*
 * A plain settings row for FastAdapter, built from a drawable resource id and a string resource
 * id. bindView applies both to the recycled view and unbindView nulls them.
 */
package app.blocking

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import de.selreria.app.R
import kotlinx.android.synthetic.main.item_setting.view.*

class SettingItem (
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int
) : AbstractItem<RecyclerView.ViewHolder>() {

    override fun getViewHolder(v: View): RecyclerView.ViewHolder {
        return SettingViewHolder(v)
    }

    override val type: Int
        get() = R.id.fastadapter_setting_item_id

    override val layoutRes: Int
        get() = R.layout.item_setting

    class SettingViewHolder(val rootView: View) : FastAdapter.ViewHolder<SettingItem>(rootView) {

        override fun bindView(item: SettingItem, payloads: List<Any>) {
            rootView.ivIcon.setImageResource(item.iconRes)
            rootView.tvTitle.setText(item.titleRes)
        }

        /**
         * Clears the row so a recycled view does not briefly show the previous setting.
         */
        override fun unbindView(item: SettingItem) {
            rootView.ivIcon.setImageDrawable(null)
            rootView.tvTitle.setText(null)
        }
    }

}
