package app.premium.dialog

import de.selreria.app.presentation.home.premium.premiumOptions.PremiumOptionsDialogFragment

/**
 * Starts the fragment's purchase flow for the product id it is given.
 */
class ShowMessage(val _fragment: PremiumOptionsDialogFragment):Function1<String,Unit>
{
    /**
     * Adapts the fragment's purchase (as an "inapp" product) to a plain (String) -> Unit callback.
     */
    override fun invoke(message: String){ _fragment.purchase(message, "inapp") }
}
