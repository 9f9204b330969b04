package lorbetia

import de.selreria.app.presentation.home.gifts.rose.lorbeTia.LorbeTiaDialogFragment
import org.solovyev.android.checkout.Purchase

/**
 * invoke is delegated to the bound reference fragment::onPurchaseSuccess, which is captured at
 * construction.
 */
class PurchaseSuccessFunction(fragment: LorbeTiaDialogFragment) : (Purchase) -> Unit by fragment::onPurchaseSuccess
