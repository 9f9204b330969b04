package app.premium.dialog

import android.view.View
import androidx.navigation.fragment.findNavController
import app.reducers2.SetFlagReducer
import app.viewmodel.StateReducer
import de.selreria.app.R
import de.selreria.app.presentation.home.premium.premiumOptions.PremiumOptionsDialogFragment
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_premium_options_dialog.premiumOptionsView
import specialoffer.SpecialOfferDialogViewState

/**
 * One consumer for the premium options dialog's events; action picks what happens and the emitted
 * item is ignored. 0 closes the dialog, 1 opens the premium info dialog, 2 and 4 buy the option
 * selected in the options view, 3 prepares the three-month premium product, and any other value
 * hides the progress bar.
 */
class PremiumOptionsClickListener(
    private val fragment: PremiumOptionsDialogFragment,
    private val action: Int
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(item: Any) {
        when (action) {
            0 -> fragment.findNavController().popBackStack()
            1 -> fragment.viewModel.applyAction(SetFlagReducer(2) as StateReducer<SpecialOfferDialogViewState>)
            2, 4 -> fragment.premiumOptionsView.getSelectedProduct()?.let {
                fragment.purchaseProduct(it, ShowMessage(fragment), PurchaseSuccessHandler(fragment))
            }
            3 -> fragment.viewModel.selectProduct("de.selreria.app.premium3month")
            else -> fragment.view?.findViewById<View>(R.id.flProgressBar)?.let {
                if (it.visibility == View.VISIBLE) it.visibility = View.GONE
            }
        }
    }
}
