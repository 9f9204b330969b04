package app.premium.dialog

import de.selreria.app.presentation.home.premium.premiumOptions.PremiumOptionsDialogFragment

/**
 * Shows the given text through the fragment.
 */
class ShowMessage(val _fragment: PremiumOptionsDialogFragment):Function1<String,Unit>
{
    /**
     * Adapts the fragment's showMessage to a plain (String) -> Unit callback.
     */
    override fun invoke(message: String){ _fragment.showMessage(message) }
}
