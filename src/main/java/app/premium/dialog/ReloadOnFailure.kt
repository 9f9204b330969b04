package app.premium.dialog

import de.selreria.app.presentation.home.premium.premiumOptions.PremiumOptionsDialogFragment

/**
 * Error callback (response code, exception) that hands control back to the fragment.
 */
class ReloadOnFailure(val _fragment: PremiumOptionsDialogFragment):Function2<Int,Exception,Unit>
{
    /**
     * Response code and exception are both ignored, so every failure ends in the same pop-back.
     */
    override fun invoke(responseCode: Int, exception: Exception)
    {
        PremiumOptionsDialogFragment.popBackAndPostSelection(_fragment)
    }
}
