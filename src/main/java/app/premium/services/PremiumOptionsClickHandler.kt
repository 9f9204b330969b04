/*
 * Click hook on the shopping icon of premium rows that opens a purchase dialog for the tapped
 * item. Type 2 goes to premiumItemsDialog with a fixed change-location product id. Every other
 * type is mapped to a product id and goes to premiumOptionsDialog. Both routes pass the id as a
 * navigation-args Bundle through the fragment's NavController.
 */
package app.premium.services

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.blocking.PremiumItem
import app.premium.PremiumItemsDialogFragmentArgs
import app.premium.dialog.PremiumOptionsDialogFragmentArgs
import de.selreria.app.R
import de.selreria.app.presentation.home.premium.premiumServices.PremiumServicesFragment
import com.mikepenz.fastadapter.FastAdapter as ItemAdapterInfo
import com.mikepenz.fastadapter.IItem as ListItem
import com.mikepenz.fastadapter.listeners.ClickEventHook as ItemClickCallbacks

class PremiumOptionsClickHandler(val fragment: PremiumServicesFragment) : ItemClickCallbacks<PremiumItem>() {

    override fun onBindMany(holder: RecyclerView.ViewHolder): List<View>? =
        null

    /**
     * Only the ivShopping image in PremiumViewHolder rows gets the click; other holders return
     * null.
     */
    override fun onBind(holder: RecyclerView.ViewHolder): View? =
        if (holder is PremiumItem.PremiumViewHolder) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.ivShopping)
        } else {
            null
        }

    override fun onClick(view: View, position: Int, adapter: ItemAdapterInfo<PremiumItem>, item: PremiumItem) {
        val premiumItem = item as PremiumItem

        if (premiumItem.premiumType == 2) {
            fragment.findNavController().apply {
                navigate(
                    R.id.premiumItemsDialog,
                    PremiumItemsDialogFragmentArgs("de.selreria.app.changelocation").toBundle()
                )
            }
        }
        else {
            // maps the premium item type to its store product id
            val productId = when (premiumItem.premiumType) {
                1 -> "de.selreria.app.chat"
                3 -> "de.selreria.app.wholikedme"
                4 -> "de.selreria.app.superlike"
                5 -> "de.selreria.app.premium3month"
                6 -> "de.selreria.app.rose"
                else -> ""
            }

            fragment.findNavController().navigate(
                R.id.premiumOptionsDialog,
                PremiumOptionsDialogFragmentArgs(
                    productId
                ).toBundle()
            )
        }
    }
}
