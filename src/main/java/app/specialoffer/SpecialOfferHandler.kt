package app.specialoffer

import android.view.View
import de.selreria.app.R
import de.selreria.app.presentation.home.premium.specialOfferDialog.SpecialOfferDialogFragment
import io.reactivex.functions.Consumer

/**
 * One consumer for the special offer dialog's events; action picks what happens and the emitted
 * item is ignored. 0 hides the progress bar, 1 closes the dialog, any other value prepares the
 * offered seven-day premium product for purchase.
 */
class SpecialOfferHandler(
    private val fragment: SpecialOfferDialogFragment,
    private val action: Int
) : Consumer<Any> {

    override fun accept(item: Any) {
        when (action) {
            0 -> fragment.view?.findViewById<View>(R.id.flProgressBar)?.let {
                if (it.visibility == View.VISIBLE) it.visibility = View.GONE
            }
            1 -> fragment.dismiss()
            else -> fragment.viewModel.selectProduct("de.selreria.app.premium_7days")
        }
    }
}
