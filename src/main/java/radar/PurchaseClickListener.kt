package radar

import androidx.navigation.fragment.findNavController
import app.premium.PremiumItemsDialogFragmentArgs
import de.selreria.app.R
import de.selreria.app.presentation.home.radar.RadarFragment

/**
 * "Purchase" in the radar's premium dialog: opens the change-location premium item.
 */
class PurchaseClickListener(private val fragment: RadarFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(
            R.id.premiumItemsDialog,
            PremiumItemsDialogFragmentArgs("de.selreria.app.changelocation").toBundle()
        )
    }
}
