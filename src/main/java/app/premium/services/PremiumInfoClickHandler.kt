/*
 * Click hook for premium list rows that opens an info dialog for the tapped item's premium type.
 * The hook binds only to the ivInfo image inside PremiumViewHolder rows, and onClick builds a
 * PremiumInfoDialog from the fragment's context with EmptyAction and the item's premium type.
 */
package app.premium.services

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.blocking.PremiumItem
import app.norvetia.EmptyAction
import app.norvetia.PremiumInfoDialog
import de.selreria.app.R
import de.selreria.app.presentation.home.premium.premiumServices.PremiumServicesFragment
import com.mikepenz.fastadapter.FastAdapter as ItemAdapterInfo
import com.mikepenz.fastadapter.IItem as ListItem
import com.mikepenz.fastadapter.listeners.ClickEventHook as ItemClickCallbacks

class PremiumInfoClickHandler(val fragment: PremiumServicesFragment) : ItemClickCallbacks<PremiumItem>() {

    override fun onBindMany(holder: RecyclerView.ViewHolder): List<View>? =
        null

    /**
     * Returning null for any other holder type means no info click is attached to it.
     */
    override fun onBind(holder: RecyclerView.ViewHolder): View? =
        if (holder is PremiumItem.PremiumViewHolder) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.ivInfo)
        } else {
            null
        }

    override fun onClick(view: View, position: Int, adapter: ItemAdapterInfo<PremiumItem>, item: PremiumItem) {
        val premiumItem = item as PremiumItem
        PremiumInfoDialog(
            fragment.requireContext(),
            EmptyAction,
            premiumItem.premiumType
        ).show()
    }
}
