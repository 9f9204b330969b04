/*
 * Answers a purchase by sending the text of etGiftMessage through the fragment's view model; the
 * Purchase argument itself is not read.
 */
package lorbetia

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import de.selreria.app.R
import de.selreria.app.presentation.home.gifts.rose.lorbeTia.LorbeTiaDialogFragment
import org.solovyev.android.checkout.Purchase

class SendMessageFunction(val fragment: LorbeTiaDialogFragment) : (Purchase) -> Unit
{
    override fun invoke(purchase: Purchase)
    {
        val viewModel = fragment.viewModel
        val view = fragment.view
        // Must run while the fragment has a view; a null view makes the cast throw.
        viewModel.useSubscription((view?.findViewById<View>(R.id.etGiftMessage) as AppCompatEditText).text.toString())
    }
}
