package lorbetia

import de.selreria.app.presentation.home.gifts.rose.lorbeTia.LorbeTiaDialogFragment

/**
 * Adapts fragment.purchase (as an "inapp" product) to a (String) -> Unit and keeps a strong
 * reference to the fragment.
 */
class ShowMessageFunction(val fragment: LorbeTiaDialogFragment) : (String) -> Unit
{
    override fun invoke(message: String) = fragment.purchase(message, "inapp")
}
